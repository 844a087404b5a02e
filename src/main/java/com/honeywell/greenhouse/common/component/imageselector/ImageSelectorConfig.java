package com.honeywell.greenhouse.common.component.imageselector;

/**
 * 图片选择的全局设置
 */
public class ImageSelectorConfig {
    /**
     * 选择模式: 1 多选, 其他 单选
     */
    public static int selectMode;
    /**
     * 附件类型: 1 异常附件, 2 回单
     */
    public static int attachType = 1;
}
