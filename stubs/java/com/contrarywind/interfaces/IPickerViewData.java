// Stand-in for the options picker library (com.bigkoo.pickerview / com.contrarywind), which no
// registry serves: an item that gives the picker the text it shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
