/*
 * Declares an empty support-library fragment with no view or behaviour of its own.
 */
package com.nb.level.zanbala.two_fragment;

import android.support.v4.app.Fragment;

public class XitongInformationFragment extends Fragment {

}
