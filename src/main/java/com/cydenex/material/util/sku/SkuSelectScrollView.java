/*
 * Builds a vertical list of rows, one per attribute key, each a title followed by a FlowLayout of
 * clickable value chips. setSkuList derives the keys and their distinct values from the SKUs and
 * rebuilds all views; clicks and setSelectedSku update the per-key selection, and refresh
 * recolours every chip from it. After each click the listener hears of an unselect or a partial
 * selection, or, when every key has a value and some SKU carries exactly those values, receives
 * that SKU. keys, values, selected and chips are parallel, indexed by the row number k.
 */
package com.cydenex.material.util.sku;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydenex.material.util.UIUtils;
import com.cydenex.material.widget.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格选择：每个属性一行（属性名 + 属性值），每个属性只能选一个值，再点一次取消选中。
 * The rows follow the attribute order of the first sku; each row lists the distinct values.
 */
public class SkuSelectScrollView extends LinearLayout {

    private OnSkuListener listener;
    /**
     * Kept as given for matching; the view does not copy it.
     */
    private List<Sku> skuList = new ArrayList<>();
    private final List<String> keys = new ArrayList<>();
    private final List<List<String>> values = new ArrayList<>();
    // 每个属性选中的值，未选为null
    private String[] selected = new String[0];
    /**
     * chips.get(k) holds the TextViews of row k in the same order as values.get(k).
     */
    private final List<List<TextView>> chips = new ArrayList<>();

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnSkuListener(OnSkuListener listener) {
        this.listener = listener;
    }

    public void setSkuList(List<Sku> skus) {
        skuList = skus;
        keys.clear();
        values.clear();
        chips.clear();
        removeAllViews();
        // Only the first SKU's keys make rows, in its order; an empty list gives no rows.
        for (SkuAttribute attribute : skus.isEmpty() ? new ArrayList<SkuAttribute>() : skus.get(0).getAttributes()) {
            keys.add(attribute.getKey());
            values.add(new ArrayList<String>());
        }
        for (Sku sku : skus) {
            for (SkuAttribute attribute : sku.getAttributes()) {
                int k = keys.indexOf(attribute.getKey());
                // Keys absent from the first SKU are skipped, and each value is kept once in
                // first-seen order: colours 白, 黑, 白 give chips 白 and 黑.
                if (k >= 0 && !values.get(k).contains(attribute.getValue())) {
                    values.get(k).add(attribute.getValue());
                }
            }
        }
        // A new array drops any earlier selection; all entries start null.
        selected = new String[keys.size()];
        for (int k = 0; k < keys.size(); k++) {
            addRow(k);
        }
        refresh();
    }

    /**
     * 选中该SKU的各个属性值
     */
    public void setSelectedSku(Sku sku) {
        // Keys the SKU does not carry keep their current choice, and the listener is not called.
        for (SkuAttribute attribute : sku.getAttributes()) {
            int k = keys.indexOf(attribute.getKey());
            if (k >= 0) {
                selected[k] = attribute.getValue();
            }
        }
        refresh();
    }

    /**
     * 每个属性一项（按行的顺序），未选中的value为""
     */
    public List<SkuAttribute> getSelectedAttributeList() {
        List<SkuAttribute> list = new ArrayList<>();
        for (int k = 0; k < keys.size(); k++) {
            list.add(attribute(k, selected[k] == null ? "" : selected[k]));
        }
        return list;
    }

    private void addRow(final int k) {
        int padding = UIUtils.dip2px(getContext(), 10);
        TextView title = new TextView(getContext());
        title.setText(keys.get(k));
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(14);
        title.setPadding(0, padding, 0, padding / 2);
        addView(title);

        FlowLayout row = new FlowLayout(getContext());
        List<TextView> rowChips = new ArrayList<>();
        for (final String value : values.get(k)) {
            TextView chip = new TextView(getContext());
            chip.setText(value);
            chip.setTextSize(13);
            chip.setPadding(padding, padding / 2, padding, padding / 2);
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // k and value are captured per chip, so each click knows its row and value.
                    onChipClick(k, value);
                }
            });
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.rightMargin = padding;
            lp.bottomMargin = padding / 2;
            row.addView(chip, lp);
            rowChips.add(chip);
        }
        addView(row);
        chips.add(rowChips);
    }

    private void onChipClick(int k, String value) {
        // Clicking the chosen value again clears that row.
        if (value.equals(selected[k])) {
            selected[k] = null;
            refresh();
            // refresh runs before every callback so the listener sees chips already recoloured;
            // the listener must be set before the first click.
            listener.onUnselected(attribute(k, value));
            return;
        }
        selected[k] = value;
        refresh();
        Sku sku = matchingSku();
        if (sku != null) {
            listener.onSkuSelected(sku);
        } else {
            listener.onSelect(attribute(k, value));
        }
    }

    /**
     * 所有属性都已选中时，属性值全部相同的SKU；否则null
     */
    private Sku matchingSku() {
        // Any row without a choice means no SKU can match yet.
        for (String value : selected) {
            if (value == null) {
                return null;
            }
        }
        for (Sku sku : skuList) {
            boolean match = true;
            for (SkuAttribute attribute : sku.getAttributes()) {
                int k = keys.indexOf(attribute.getKey());
                // Example: selected [白色, L] matches a SKU whose attributes are 颜色 白色 and 尺码 L, in
                // any order; the first such SKU in the list wins.
                if (k < 0 || !attribute.getValue().equals(selected[k])) {
                    match = false;
                    break;
                }
            }
            if (match) {
                return sku;
            }
        }
        return null;
    }

    private void refresh() {
        for (int k = 0; k < chips.size(); k++) {
            for (TextView chip : chips.get(k)) {
                // Chips are matched to the selection by their text, so the chip text must stay the
                // raw value.
                boolean checked = chip.getText().toString().equals(selected[k]);
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(UIUtils.dip2px(getContext(), 4));
                background.setColor(Color.parseColor(checked ? "#FF8C00" : "#F5F5F5"));
                chip.setBackground(background);
                chip.setTextColor(checked ? Color.WHITE : Color.parseColor("#333333"));
            }
        }
    }

    private SkuAttribute attribute(int k, String value) {
        SkuAttribute attribute = new SkuAttribute();
        attribute.setKey(keys.get(k));
        attribute.setValue(value);
        return attribute;
    }
}
