/*
 * Holds the fixed lookup data for auto-answer: two immutable sets of language codes, two name
 * lists filled when the class loads, and two enums that turn a list position into a delay in
 * seconds or a button resource index. Each enum's fromIndex selects by declaration order and falls
 * back to a fixed default when the position is out of range, so callers may pass any int without
 * checking it first.
 */
package com.android.incallui.autoanswer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 自动接听相关的常量类
 * 包含语言代码集合和枚举定义
 */
public class AutoAnswerConstants {
    
    // 语言代码集合
    // 包括英语、法语、阿拉伯语、俄语、西班牙语、印尼语、印地语、土耳其语
    public static final Set<String> supportedLanguages = Set.of(
                "en", "fr", "ar", "ru", "es", "id", "hi", "tr"
        );
    
    // 语言代码集合：英语、俄语
    public static final Set<String> limitedLanguages = Set.of(
                "en", "ru"
        );
    
    /**
     * 名称列表内部类
     */
    public static final class NameLists {
        /**
         * Both lists are plain ArrayLists filled by static blocks during class initialization, so
         * they keep insertion order and remain modifiable, unlike the Set.of sets above, where
         * add() throws.
         */
        public static final List<String> names = new ArrayList<>();
        static {
            names.add("king");
            names.add("citrus junos");
        }
        
        public static final List<String> localNames = new ArrayList<>();
        static {
            localNames.add("zahar");
            localNames.add("saule_ru");
        }
    }
    
    /**
     * 自动接听时间选项枚举
     * 定义了不同的自动接听延迟时间选项
     */
    public enum AutoAnswerTime {
        IMMEDIATE(0),        // 立即接听
        AFTER_3_SECONDS(3),  // 3秒后接听
        AFTER_5_SECONDS(5),  // 5秒后接听
        AFTER_10_SECONDS(10), // 10秒后接听
        AFTER_20_SECONDS(20), // 20秒后接听
        AFTER_30_SECONDS(30), // 30秒后接听
        /**
         * DISABLED carries -1 rather than a delay, so code that schedules with seconds must test
         * for it first; it is also the last value, at position 6.
         */
        DISABLED(-1);        // 禁用自动接听
        
        public final int seconds; // 对应的秒数
        
        /**
         * 构造函数
         * @param seconds 延迟秒数
         */
        AutoAnswerTime(int seconds) {
            this.seconds = seconds;
        }
        
        /**
         * 获取所有自动接听时间选项
         * @return 所有时间选项的数组
         */
        public static AutoAnswerTime[] getAll() {
            // Builds a new array on every call, in the same declaration order that fromIndex reads
            // through values().
            return new AutoAnswerTime[]{
                IMMEDIATE, AFTER_3_SECONDS, AFTER_5_SECONDS,
                AFTER_10_SECONDS, AFTER_20_SECONDS, AFTER_30_SECONDS, DISABLED
            };
        }
        
        /**
         * 根据索引获取对应的时间选项
         * @param index 索引值
         * @return 对应的时间选项，如果索引无效则返回禁用选项
         */
        public static AutoAnswerTime fromIndex(int index) {
            // The index is the enum position, not a number of seconds: fromIndex(2) gives
            // AFTER_5_SECONDS, while 7 or -1 both fall through to DISABLED.
            if (index >= 0 && index < values().length) {
                return values()[index];
            }
            return DISABLED; // 默认禁用
        }
        
        /**
         * 获取当前选项对应的秒数
         * @return 秒数
         */
        public int getSeconds() {
            return seconds;
        }
    }
    
    /**
     * 自动接听按钮配置枚举
     */
    public enum AutoAnswerButtons {
        BUTTON_A(3),    // 按钮A
        BUTTON_B(1),    // 按钮B
        BUTTON_C(24),   // 按钮C
        BUTTON_D(23),   // 按钮D
        BUTTON_E(22);   // 按钮E
        
        public final int resIndex; // 资源索引
        
        /**
         * 构造函数
         * @param resIndex 资源索引值
         */
        AutoAnswerButtons(int resIndex) {
            this.resIndex = resIndex;
        }
        
        /**
         * 获取所有按钮配置选项
         * @return 所有按钮选项的数组
         */
        public static AutoAnswerButtons[] getAll() {
            return new AutoAnswerButtons[]{
                BUTTON_A, BUTTON_B,BUTTON_C, BUTTON_D, BUTTON_E
            };
        }
        
        /**
         * 根据索引获取对应的按钮配置
         * @param index 索引值
         * @return 对应的按钮配置，如果索引无效则返回默认按钮A
         */
        public static AutoAnswerButtons fromIndex(int index) {
            // Position, not resIndex, selects the value, and resIndex values are unordered:
            // fromIndex(2) yields BUTTON_C, whose resIndex is 24; any out-of-range input gives
            // BUTTON_A.
            if (index >= 0 && index < values().length) {
                return values()[index];
            }
            return BUTTON_A; // 默认按钮A
        }
        
        /**
         * 获取当前按钮对应的资源索引
         * @return 资源索引
         */
        public int getResIndex() {
            return resIndex;
        }
    }
}
