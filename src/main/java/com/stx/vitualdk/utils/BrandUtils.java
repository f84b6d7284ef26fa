/*
 * Translates device brand and model names between a display form and a system form, in both
 * directions. Brand names go through fixed switch tables, from Chinese names to Latin spellings
 * and back. Models are looked up case-insensitively in the shared static datas table, where each
 * entry pairs a model code with a display name. Every lookup returns its input unchanged when
 * nothing matches, so unknown values pass through. Only the brand methods turn null or empty input
 * into an empty string, and the class is never instantiated.
 */
package com.stx.vitualdk.utils;

import android.text.TextUtils;

/**
 * 品牌转换工具类
 */
public class BrandUtils {

    /**
     * The private constructor keeps the class purely static, and the throw makes even reflective
     * instantiation fail with UnsupportedOperationException.
     */
    private BrandUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 厂商名称转换
     *
     * @param brand 品牌
     * @return 元数据
     */
    public static String brandConvert(String brand) {
        // The emptiness check comes first because a switch on a null String throws
        // NullPointerException, so null and "" both end up as "". A non-empty value that matches
        // none of the five cases below is returned unchanged.
        if (!TextUtils.isEmpty(brand)) {
            switch (brand) {
                case "华为":
                    brand = "HUAWEI";
                    break;
                case "小米":
                    brand = "Xiaomi";
                    break;
                case "三星":
                    brand = "samsung";
                    break;
                case "荣耀":
                    brand = "HONOR";
                    break;
                case "红米":
                    brand = "Redmi";
                    break;
            }
        } else {
            brand = "";
        }
        return brand;
    }

    /**
     * 厂商名称反转换
     *
     * @param brand 品牌
     * @return 元数据
     */
    public static String brandReverse(String brand) {
        // Mirrors brandConvert with the same five pairs reversed. String case labels compare
        // exactly, so a value that differs from a label only in letter case is returned as it was
        // passed in.
        if (!TextUtils.isEmpty(brand)) {
            ////厂商，华为HUAWEI，小米Xiaomi，三星samsung
            switch (brand) {
                case "HUAWEI":
                    brand = "华为";
                    break;
                case "Xiaomi":
                    brand = "小米";
                    break;
                case "samsung":
                    brand = "三星";
                    break;
                case "HONOR":
                    brand = "荣耀";
                    break;
                case "Redmi":
                    brand = "红米";
                    break;
            }
        } else {
            brand = "";
        }
        return brand;
    }

    /**
     * 型号转换
     *
     * @param model 品牌型号
     * @return 元数据
     */
    public static String modelConvert(String model) {
        // Starts empty so that the emptiness test after the loop can tell whether any entry
        // matched.
        String result = "";
        // Scans datas in declaration order and stops at the first entry whose display name
        // matches, ignoring case. Later entries with the same name are never reached.
        for (ModelBean modelBean : datas) {
            if (ignoreCaseEquals(modelBean.modelName, model)) {
                result = modelBean.model;
                break;
            }
        }
        // With no match, result is still empty and the input is returned instead. For null input
        // no entry matches, because every name in the table is non-null, so modelConvert(null)
        // returns null; an unknown name such as "abc" comes back as "abc".
        if (TextUtils.isEmpty(result)) {
            result = model;
        }
        return result;
    }

    /**
     * 型号反转换
     *
     * @param model 品牌型号
     * @return 元数据
     */
    public static String modelReverse(String model) {
        String result = "";
        // Does the same scan as modelConvert, but keyed on the model code and returning the
        // display name. Case is ignored, so "wlz-an00" resolves exactly like "WLZ-AN00". If a code
        // appears more than once in datas, the first entry's name is returned.
        for (ModelBean modelBean : datas) {
            if (ignoreCaseEquals(modelBean.model, model)) {
                result = modelBean.modelName;
                break;
            }
        }
        // An unmatched code, including null, falls back to the input, just as in modelConvert.
        if (TextUtils.isEmpty(result)) {
            result = model;
        }
        return result;
    }

    /**
     * Equality that tolerates null and ignores case. Two nulls are equal, a null first argument
     * never equals a non-null string, and otherwise String.equalsIgnoreCase decides, which returns
     * false when the second argument is null.
     */
    public static boolean ignoreCaseEquals(String s1, String s2) {
        if (s1 == null) {
            return s2 == null;
        }
        return s1.equalsIgnoreCase(s2);
    }

    /**
     * 品牌和机型的 元数据
     */
    public static final ModelBean[] datas = new ModelBean[]{
            new ModelBean("WLZ-AN00", "nova 6"),
            new ModelBean("ELS-AN00", "P40 Pro"),
            new ModelBean("LIO-AN00", "Mate 30 Pro"),
            new ModelBean("NOH-AN00", "Mate 40 Pro"),
            new ModelBean("ALP-AL00", "Mate 10"),
            new ModelBean("TAS-AN00", "Mate 30"),
            new ModelBean("JEF-AN00", "nova 7"),
            new ModelBean("VOG-AL10", "P30 Pro"),
            new ModelBean("GLK-AL00", "nova 5i"),
            new ModelBean("JER-AN20", "nova 7 Pro"),
            new ModelBean("CLT-AL00", "P20 Pro"),
            new ModelBean("DVC-AN20", "畅享20 pro"),
            new ModelBean("ANA-AN00", "P40"),
            new ModelBean("MAR-AL00", "nova 4e"),
            new ModelBean("ELE-AL00", "P30"),
            new ModelBean("SEA-AL10", "nova 5Pro"),
            new ModelBean("CDY-AN00", "nova 7se"),
            new ModelBean("LYA-AL00", "Mate 20 Pro"),
            new ModelBean("LIO-AN00P", "Mate 30 RS保时捷版"),
            new ModelBean("EVR-AL00", "Mate 20 X"),
            new ModelBean("EML-AL00", "P20"),
            new ModelBean("OCE-AN10", "Mate 40"),
            new ModelBean("STK-AL00", "畅享10 Plus"),
            new ModelBean("HRY-AL00T", "荣耀20i"),
            new ModelBean("HLK-AL00", "荣耀9x"),
            new ModelBean("YAL-AL00", "荣耀20"),
            new ModelBean("EBG-AN00", "荣耀30 Pro"),
            new ModelBean("DUK-AL20", "荣耀v9"),
            new ModelBean("TEL-AN00a", "荣耀x10"),
            new ModelBean("MXW-AN00", "荣耀30 Lite"),
            new ModelBean("OXF-AN00", "荣耀v30"),
            new ModelBean("HRY-Al00a", "荣耀10 Lite"),
            new ModelBean("PCT-AL10", "荣耀v20"),
            new ModelBean("HLK-AL10", "荣耀9x Pro"),
            new ModelBean("TNY-AL00", "荣耀 Magic2"),
            new ModelBean("MOA-AL20", "荣耀畅玩 9A"),
            new ModelBean("STF-AL10", "荣耀9 尊享版"),
            new ModelBean("BMH-AN20", "荣耀30"),
            new ModelBean("ALA-AN70", "荣耀v40 轻奢版"),
            new ModelBean("LRA-AL00", "荣耀20 Lite"),
            new ModelBean("COL-AL10", "荣耀10"),
            new ModelBean("KOZ-AL00", "荣耀Play 20"),


            new ModelBean("V2046A", "X60"),
            new ModelBean("V1950A", "NEX 3S"),
            new ModelBean("V2002A", "y70s"),
            new ModelBean("V2036A", "y30"),
            new ModelBean("V2057A", "y52s"),
            new ModelBean("V1838A", "x27"),
            new ModelBean("V1824A", "iQOO"),
            new ModelBean("V1986A", "iQOO Z1"),
            new ModelBean("V1955A", "iQOO 3"),
            new ModelBean("V2020A", "s7"),
            new ModelBean("V2055A", "iQOO Neo5"),
            new ModelBean("V1981A", "iQOO Neo3"),
            new ModelBean("V2072A", "s9"),
            new ModelBean("V2080A", "s7t"),
            new ModelBean("V2054A", "y52s t1"),
            new ModelBean("V2005A", "x50 Pro"),
            new ModelBean("V2085A", "x60t"),
            new ModelBean("V2047A", "x60 Pro"),
            new ModelBean("V2046A", "x60"),
            new ModelBean("V2031A", "y73s"),
            new ModelBean("V2048A", "s9e"),
            new ModelBean("V2068A", "y31s"),
            new ModelBean("V2001a", "x50"),
            new ModelBean("V2025A", "iQOO 5 Pro"),

            new ModelBean("PDKM00", "A92s"),
            new ModelBean("PEEM00", "Find X3 Pro"),
            new ModelBean("PEHT00", "A93"),
            new ModelBean("PCRM00", "Reno3 Pro"),
            new ModelBean("PEGM00", "Reno5"),
            new ModelBean("PEGM10", "Reno5 K"),
            new ModelBean("PDSM00", "Reno5 Pro"),
            new ModelBean("PDHM00", "Ace 2"),
            new ModelBean("PELM00", "Reno5 lite"),
            new ModelBean("PCLM10", "Reno Ace"),
            new ModelBean("PDNM00", "Reno4 Pro"),
            new ModelBean("PAFM00", "Find X"),
            new ModelBean("PDEM10", "Find X2"),
            new ModelBean("PACM00", "R15"),
            new ModelBean("PBEM00", "R17"),
            new ModelBean("PCAM00", "Reno"),
            new ModelBean("PCKM00", "Reno2"),
            new ModelBean("PDPM00", "Reno4"),
            new ModelBean("PCLM50", "Reno3"),
            new ModelBean("PDYM20", "A72"),

            new ModelBean("M2007J17C", "Note 9 Pro"),
            new ModelBean("M2012K11AC", "K40"),
            new ModelBean("M2004J7AC", "10x"),
            new ModelBean("Redmi K30", "K30"),
            new ModelBean("Redmi K30 Pro", "K30 Pro"),
            new ModelBean("Redmi Note 8 Pro", "Note 8 Pro"),
            new ModelBean("M2010J19SC", "Note 9"),
            new ModelBean("M2007J3SC", "K30S"),
            new ModelBean("M2006J10C", "K30 Ultra"),
            new ModelBean("M2004J19C", "9"),
            new ModelBean("M2011K2C", "Mi 11"),
            new ModelBean("M2101K9C", "Mi 11 青春版"),
            new ModelBean("M2102K1C", "Mi 11 Ultra"),
            new ModelBean("M2102K1AC", "Mi 11 Pro"),
            new ModelBean("M2102J2SC", "Mi 10S"),

            new ModelBean("SM-G9650", "Galaxy S9+"),
            new ModelBean("SM-G9500", "Galaxy S8"),
            new ModelBean("SM-A7160", "Galaxy A71"),
            new ModelBean("SM-A5160", "Galaxy A51"),
            new ModelBean("SM-G9810", "Galaxy S20"),
            new ModelBean("SM-G9750", "Galaxy S10"),
            new ModelBean("SM-A207M", "Galaxy A20s"),
            new ModelBean("SM-N9860", "Galaxy Note20 Ultra"),
            new ModelBean("SM-G9860", "Galaxy S20+"),

            new ModelBean("V2049A", "iQOO 7"),

            new ModelBean("SM-W2021", "心系天下W21"),
    };

    /**
     * One row of datas. modelConvert matches on modelName and returns model, while modelReverse
     * matches on model and returns modelName.
     */
    public static class ModelBean {
        /**
         * The fields are public and non-final, so changing an entry of the shared static array
         * changes the results of every later lookup.
         */
        public String model;
        public String modelName;

        public ModelBean(String model, String modelName) {
            this.model = model;
            this.modelName = modelName;
        }
    }

}
