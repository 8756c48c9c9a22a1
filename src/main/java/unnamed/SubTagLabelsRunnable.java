package unnamed;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.zenvovia.happy.look.net.entity.DramaInfoItem;
import com.zenvovia.happy.look.net.entity.SubTag;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * A Recommend card's sub tags (DispatchRunnable3's kind 16 on its own, posted by DramaListAdapter4
 * once the card's row is laid out): one label view per sub tag (a SubTagLabelBinding, the Home
 * label the merged code calls HomeSubLabelBinding), as many as fit the row's width.
 */
public final class SubTagLabelsRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final Object extra;

    public SubTagLabelsRunnable(DramaInfoItem target, DramaViewHolder payload, DramaListAdapter4 extra) {
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        DramaInfoItem dramaInfoItem =
                (DramaInfoItem) this.target;

        DramaViewHolder holder2
                = (DramaViewHolder) this.payload;

        if (!dramaInfoItem.getSub_tags().isEmpty()) {
            Iterable iterable3 = dramaInfoItem.getSub_tags();

            ArrayList list2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable3, 10));

            Iterator it4 = iterable3.iterator();

            while (it4.hasNext()) {
                SubTag subTag2 = (SubTag) it4.next();
                DramaListAdapter4 adapter4 = (DramaListAdapter4) this.extra;
                String str2 = subTag2.getTitle();
                View contentView =
                        LayoutInflater.from(adapter4.getActivity())
                                .inflate(R.layout.sub_tag_label_layout, null, false);

                SubTagLabelBinding k = SubTagLabelBinding.bind(contentView);

                k.labelView.setText(str2);
                float measureText2 = k.labelView.getPaint().measureText(str2);
                float f5 = AppConfig.dpToPx(20) + measureText2;
                float maxValue = Math.max(f5, AppConfig.dpToPx(40));
                float realValue = maxValue + AppConfig.dpToPx(8);
                list2.add(new Pair(contentView, realValue));
            }
            if (Build.VERSION.SDK_INT >= 29) {
                ((DramaItemBinding) holder2.getBinding()).subTagLayout.suppressLayout(true);
            }
            ((DramaItemBinding) holder2.getBinding()).subTagLayout.removeAllViews();

            DramaItemBinding itemBinding2 = (DramaItemBinding) holder2.getBinding();
            float measuredWidth2 =
                    itemBinding2.subTagLayout.getMeasuredWidth();
            Iterator it6 = list2.iterator();
            while (true) {
                if (it6.hasNext()) {
                    Pair next2 =
                            (Pair) it6.next();
                    if (((Number) next2.getSecond()).floatValue() > measuredWidth2) {
                        break;
                    } else {
                        itemBinding2.subTagLayout.addView((View) next2.getFirst());
                        measuredWidth2 -= ((Number) next2.getSecond()).floatValue();
                    }
                } else {
                    break;
                }
            }
            if (Build.VERSION.SDK_INT >= 29) {
                itemBinding2.subTagLayout.suppressLayout(false);
            }
        } else {
            ((DramaItemBinding) holder2.getBinding()).subTagLayout.setVisibility(View.GONE);
        }
    }
}
