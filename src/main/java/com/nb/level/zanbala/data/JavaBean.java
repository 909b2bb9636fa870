/*
 * A general-purpose mutable record holding numbered string, int, Double and Long slots, several
 * typed lists (two of them of JavaBean itself, so beans can nest), a selection flag and a count.
 * Each field is read and written only through plain getters and setters. These store and return
 * the same references with no validation or copying, so callers share any list they pass in or
 * read out. The one piece of logic is the static indexOfJavabean2, which scans a list of beans for
 * the first one whose second string slot matches a value.
 */
package com.nb.level.zanbala.data;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no constructor, so it gets the implicit no-argument one. A new bean starts with every
 * object field null, every int slot 0, the flag false and the count 1.
 */
public class JavaBean implements Serializable {
    /**
     * Twenty string slots; each stays null until its setter runs, and setters store null or empty
     * strings unchanged.
     */
    private String javabean1;
    private String javabean2;
    private String javabean3;
    private String javabean4;
    private String javabean5;
    private String javabean6;
    private String javabean7;
    private String javabean8;
    private String javabean9;
    private String javabean10;
    private String javabean11;
    private String javabean12;
    private String javabean13;
    private String javabean14;
    private String javabean15;
    private String javabean16;
    private String javabean17;
    private String javabean18;
    private String javabean19;
    private String javabean20;
    /**
     * Eight primitive int slots. Unlike the boxed slots below they can never be null, so an unset
     * slot reads back as 0 and cannot be told apart from an explicit 0.
     */
    private int javabean21;
    private int javabean22;
    private int javabean23;
    private int javabean24;
    private int javabean25;
    private int javabean26;
    private int javabean27;
    private int javabean28;
    /**
     * Boxed Double and Long slots read back as null when never set. Assigning such a getter's
     * result to a primitive double or long then throws NullPointerException through auto-unboxing.
     */
    private Double javabean29;
    private Long javabean30;
    private Long javabean31;
    private Long javabean32;
    private Long javabean33;
    private Double javabean34;
    private Double javabean35;
    private Double javabean36;
    private Double javabean37;
    private Double javabean39;
    /**
     * Holds elements of a nested type from PinglunData; the bean keeps whatever list object the
     * setter received, including null.
     */
    private List<PinglunData.DataBean.ListBean.XiajipinglunBean> list;
    /**
     * list1 and list2 hold further JavaBean instances, so a bean can head a tree of beans of any
     * depth.
     */
    private List<JavaBean> list1;
    private List<JavaBean> list2;
    /**
     * list3, list6 and list8 are independent string lists with identical handling; none is derived
     * from another.
     */
    private List<String> list3;
    private List<String> list6;
    private List<String> list8;
    /**
     * Typed lists of nested types from DingDanData, KefuData and ZanfenData, stored exactly as
     * given.
     */
    private List<DingDanData.DataBean.OrderlistBean.ProlistBean> list4;
    private List<KefuData.DataBean.ListBean> list5;
    private List<ZanfenData.DataBean.Array2Bean.ContentBean> list9;


    public Long getJavabean30() {
        return javabean30;
    }

    public void setJavabean30(Long javabean30) {
        this.javabean30 = javabean30;
    }

    public Long getJavabean31() {
        return javabean31;
    }

    public void setJavabean31(Long javabean31) {
        this.javabean31 = javabean31;
    }

    public Long getJavabean32() {
        return javabean32;
    }

    public void setJavabean32(Long javabean32) {
        this.javabean32 = javabean32;
    }

    public Long getJavabean33() {
        return javabean33;
    }

    public void setJavabean33(Long javabean33) {
        this.javabean33 = javabean33;
    }

    public int getJavabean24() {
        return javabean24;
    }

    public void setJavabean24(int javabean24) {
        this.javabean24 = javabean24;
    }

    public int getJavabean25() {
        return javabean25;
    }

    public void setJavabean25(int javabean25) {
        this.javabean25 = javabean25;
    }

    public int getJavabean26() {
        return javabean26;
    }

    public void setJavabean26(int javabean26) {
        this.javabean26 = javabean26;
    }

    public int getJavabean27() {
        return javabean27;
    }

    public void setJavabean27(int javabean27) {
        this.javabean27 = javabean27;
    }

    public int getJavabean28() {
        return javabean28;
    }

    public void setJavabean28(int javabean28) {
        this.javabean28 = javabean28;
    }

    public Double getJavabean29() {
        return javabean29;
    }

    public void setJavabean29(Double javabean29) {
        this.javabean29 = javabean29;
    }

    public Double getJavabean34() {
        return javabean34;
    }

    public void setJavabean34(Double javabean34) {
        this.javabean34 = javabean34;
    }

    public Double getJavabean35() {
        return javabean35;
    }

    public void setJavabean35(Double javabean35) {
        this.javabean35 = javabean35;
    }

    public Double getJavabean36() {
        return javabean36;
    }

    public void setJavabean36(Double javabean36) {
        this.javabean36 = javabean36;
    }

    public Double getJavabean37() {
        return javabean37;
    }

    public void setJavabean37(Double javabean37) {
        this.javabean37 = javabean37;
    }

    public Double getJavabean39() {
        return javabean39;
    }

    public void setJavabean39(Double javabean39) {
        this.javabean39 = javabean39;
    }

    public int getJavabean23() {
        return javabean23;
    }

    public void setJavabean23(int javabean23) {
        this.javabean23 = javabean23;
    }

    public int getJavabean22() {
        return javabean22;
    }

    public void setJavabean22(int javabean22) {
        this.javabean22 = javabean22;
    }



    /**
     * Package-private rather than private, so same-package code can read or change it directly
     * without going through setChoosed; it starts false on every new bean.
     */
    boolean isChoosed=false;
    /**
     * Starts at 1, not 0, so a freshly made bean already reports a count of one before any setter
     * runs; it is also package-private.
     */
    int count=1;

    public int getCount() {
        return count;
    }

    /**
     * Stores any int as is, including 0, negative values or values that overflowed in the caller's
     * arithmetic.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    /**
     * Writes the package-private field declared above, which shares its name with the isChoosed()
     * getter; Java allows a field and a method with the same name.
     */
    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public String getJavabean14() {
        return javabean14;
    }

    public void setJavabean14(String javabean14) {
        this.javabean14 = javabean14;
    }

    public String getJavabean15() {
        return javabean15;
    }

    public void setJavabean15(String javabean15) {
        this.javabean15 = javabean15;
    }

    public String getJavabean16() {
        return javabean16;
    }

    public void setJavabean16(String javabean16) {
        this.javabean16 = javabean16;
    }

    public String getJavabean17() {
        return javabean17;
    }

    public void setJavabean17(String javabean17) {
        this.javabean17 = javabean17;
    }

    public String getJavabean18() {
        return javabean18;
    }

    public void setJavabean18(String javabean18) {
        this.javabean18 = javabean18;
    }

    public String getJavabean19() {
        return javabean19;
    }

    public void setJavabean19(String javabean19) {
        this.javabean19 = javabean19;
    }

    public String getJavabean20() {
        return javabean20;
    }

    public void setJavabean20(String javabean20) {
        this.javabean20 = javabean20;
    }

    public int getJavabean21() {
        return javabean21;
    }

    public void setJavabean21(int javabean21) {
        this.javabean21 = javabean21;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this bean's contents. The same holds for every list getter below.
     */
    public List<String> getList3() {
        return list3;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this bean; passing null clears the slot.
     */
    public void setList3(List<String> list3) {
        this.list3 = list3;
    }


    public List<String> getList8() {
        return list8;
    }

    public void setList8(List<String> list8) {
        this.list8 = list8;
    }

    public List<ZanfenData.DataBean.Array2Bean.ContentBean> getList9() {
        return list9;
    }

    public void setList9(List<ZanfenData.DataBean.Array2Bean.ContentBean> list9) {
        this.list9 = list9;
    }

    public List<DingDanData.DataBean.OrderlistBean.ProlistBean> getList4() {
        return list4;
    }

    public void setList4(List<DingDanData.DataBean.OrderlistBean.ProlistBean> list4) {
        this.list4 = list4;
    }

    public List<KefuData.DataBean.ListBean> getList5() {
        return list5;
    }

    public void setList5(List<KefuData.DataBean.ListBean> list5) {
        this.list5 = list5;
    }

    /**
     * The returned list gives direct access to the child beans, whose setters then change state
     * shared with every holder of that list.
     */
    public List<JavaBean> getList1() {
        return list1;
    }

    public void setList1(List<JavaBean> list1) {
        this.list1 = list1;
    }

    public List<String> getList6() {
        return list6;
    }

    public void setList6(List<String> list6) {
        this.list6 = list6;
    }

    public List<JavaBean> getList2() {
        return list2;
    }

    public void setList2(List<JavaBean> list2) {
        this.list2 = list2;
    }

    public List<PinglunData.DataBean.ListBean.XiajipinglunBean> getList() {
        return list;
    }

    public void setList(List<PinglunData.DataBean.ListBean.XiajipinglunBean> list) {
        this.list = list;
    }

    public String getJavabean1() {
        return javabean1;
    }

    public void setJavabean1(String javabean1) {
        this.javabean1 = javabean1;
    }

    public String getJavabean2() {
        return javabean2;
    }

    public void setJavabean2(String javabean2) {
        this.javabean2 = javabean2;
    }

    public String getJavabean3() {
        return javabean3;
    }

    public void setJavabean3(String javabean3) {
        this.javabean3 = javabean3;
    }

    public String getJavabean4() {
        return javabean4;
    }

    public void setJavabean4(String javabean4) {
        this.javabean4 = javabean4;
    }

    public String getJavabean5() {
        return javabean5;
    }

    public void setJavabean5(String javabean5) {
        this.javabean5 = javabean5;
    }

    public String getJavabean6() {
        return javabean6;
    }

    public void setJavabean6(String javabean6) {
        this.javabean6 = javabean6;
    }

    public String getJavabean7() {
        return javabean7;
    }

    public void setJavabean7(String javabean7) {
        this.javabean7 = javabean7;
    }

    public String getJavabean8() {
        return javabean8;
    }

    public void setJavabean8(String javabean8) {
        this.javabean8 = javabean8;
    }

    public String getJavabean9() {
        return javabean9;
    }

    public void setJavabean9(String javabean9) {
        this.javabean9 = javabean9;
    }

    public String getJavabean10() {
        return javabean10;
    }

    public void setJavabean10(String javabean10) {
        this.javabean10 = javabean10;
    }

    public String getJavabean11() {
        return javabean11;
    }

    public void setJavabean11(String javabean11) {
        this.javabean11 = javabean11;
    }

    public String getJavabean12() {
        return javabean12;
    }

    public void setJavabean12(String javabean12) {
        this.javabean12 = javabean12;
    }

    public String getJavabean13() {
        return javabean13;
    }

    public void setJavabean13(String javabean13) {
        this.javabean13 = javabean13;
    }

    /** The index of the first bean whose slot 2 equals value, or -1 when none does. */
    public static int indexOfJavabean2(List<JavaBean> beans, String value) {
        // Scans upward from index 0 and stops at the first hit, so with duplicates the smallest
        // index wins. For example, with slot-2 values "a", "b", "a", the value "a" returns 0 while
        // "c" gives -1. An empty list returns -1 at once, and a null list or a null element throws
        // NullPointerException. get(i) runs on each pass, so a linked list costs quadratic time.
        for (int i = 0; i < beans.size(); i++) {
            // Compares with equals rather than ==, so equal strings from different sources match.
            // A null value matches only beans whose slot 2 is null, and calling equals on the
            // value avoids calling it on a null slot.
            if (value == null ? beans.get(i).getJavabean2() == null : value.equals(beans.get(i).getJavabean2())) {
                return i;
            }
        }
        // Reached only after every element was checked without a match, including when the list is
        // empty.
        return -1;
    }
}
