package com.nb.level.zanbala.one_Fragment;

/**
 * The upgrade centre's 赞客 page: the 赞商 page with this level's act and tasks.
 */
public class ShengjiZhongxinZanKeFragment extends ShengjiZhongxinZanShangFragment {
    public ShengjiZhongxinZanKeFragment() {
        act = "quanyi2";
        type = 2;
    }
}
