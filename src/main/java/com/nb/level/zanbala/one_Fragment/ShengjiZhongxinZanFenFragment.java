package com.nb.level.zanbala.one_Fragment;

/**
 * The upgrade centre's 赞粉 page: the 赞商 page with this level's act and tasks.
 */
public class ShengjiZhongxinZanFenFragment extends ShengjiZhongxinZanShangFragment {
    public ShengjiZhongxinZanFenFragment() {
        act = "quanyi1";
        type = 1;
    }
}
