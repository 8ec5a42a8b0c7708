package com.cydenex.material.util.sku;

/**
 * SkuSelectScrollView的选择回调
 */
public interface OnSkuListener {
    /**
     * 取消选中某个属性值
     */
    void onUnselected(SkuAttribute unselectedAttribute);

    /**
     * 选中某个属性值，但还没有对应的SKU（有属性未选或没有匹配的SKU）
     */
    void onSelect(SkuAttribute selectAttribute);

    /**
     * 每个属性都已选中且有匹配的SKU
     */
    void onSkuSelected(Sku sku);
}
