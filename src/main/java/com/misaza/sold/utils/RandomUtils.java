package com.misaza.sold.utils;

import java.util.Random;

/**
 * 随机数工具
 */
public class RandomUtils {

    /**
     * 获得随机数，范围是0到range-1
     *
     * @param range 随机数上界
     */
    public static int getRandom(int range) {
        return new Random().nextInt(range);
    }
}
