/*
 * Wraps one int, nums, under DataBean. An unset nums reads as 0, so a zero count and a missing one
 * look the same.
 */
package com.nb.level.zanbala.data;

/**
 * Like reply: data.nums is the new like count.
 */
public class DianzanNumber {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int nums;

        public int getNums() {
            return nums;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }
    }
}
