// Stand-in for the options picker library (com.bigkoo.pickerview), which no registry serves:
// called on confirm with the chosen index of each of the three lists and the clicked view.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
