/*
 * Runs one deferred action chosen by an integer opcode, reading three untyped fields whose meaning
 * changes per opcode. Two opcodes forward a player event from an event dispatcher to a listener.
 * Two rebuild a row of sub-tag labels inside a list item's layout, showing only the labels that
 * fit its measured width. One marks the last visible search tag with an expand or collapse arrow.
 * The creator must pass objects of exactly the types the chosen case casts to, or run() fails with
 * a ClassCastException.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenvovia.happy.look.net.entity.DramaInfoItem;
import com.zenvovia.happy.look.net.entity.SubTag;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

// Runs one of several deferred callbacks, selected by opcode.
public final class DispatchRunnable3 implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object extra;
    public final Object payload;

    /**
     * The two constructors take their arguments in different orders, and this one stores its
     * String as the payload; whichever is used, run() casts target, extra and payload according to
     * the opcode.
     */
    public DispatchRunnable3(int opcode, String text,
                             Object extra, Object target) {
        this.opcode = opcode;
        this.target = extra;
        this.extra = target;
        this.payload = text;
    }

    public DispatchRunnable3(Object extra, Object target,
                             int opcode, Object payload) {
        this.opcode = opcode;
        this.target = extra;
        this.payload = target;
        this.extra = payload;
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        Object extra = this.extra;

        // Each case makes one call and returns. The library kinds (the other opcodes up to 28 and
        // the default branch) stand in DispatchRunnable3Libs, left out.
        switch (opcode) {
            case 13: {
                // target supplies the window index and media period id, payload is the listener,
                // and extra is the error it receives.
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher dispatcher =
                        (com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) target;

                ((com.google.android.exoplayer2.drm.DrmSessionEventListener) payload)
                        .onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, (Exception) extra);
                return;
            }
            // target is the drama item whose sub-tags are drawn, payload is the view holder with
            // the item binding, and extra is the adapter that provides the activity for inflating.
            case 15: {
                DramaInfoItem dramaInfoItem1 = (DramaInfoItem) target;
                DramaViewHolder holderViewHolder =
                        (DramaViewHolder) payload;

                // With no sub-tags the label container is hidden and nothing is inflated.
                if (!dramaInfoItem1.getSub_tags().isEmpty()) {
                    Iterable subtagsIt = dramaInfoItem1.getSub_tags();

                    // Pre-sized to the sub-tag count, each entry pairs an inflated label view with
                    // the width it will take in the row.
                    ArrayList pairs2 =
                            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subtagsIt, 10));

                    Iterator iterator1 = subtagsIt.iterator();

                    while (iterator1.hasNext()) {
                        SubTag subStag1 =
                                (SubTag) iterator1.next();

                        DramaListAdapter2 dramaListAdapter2 =
                                (DramaListAdapter2) extra;

                        String s0 = subStag1.getTitle();

                        View view = LayoutInflater.from(
                                dramaListAdapter2.getActivity()
                        ).inflate(R.layout.sub_tag_label_layout, null, false);

                        SubTagLabelBinding subtagLabelBinding = SubTagLabelBinding.bind(view);

                        subtagLabelBinding.labelView
                                .setTextColor(Color.parseColor("#B4BAC1"));
                        subtagLabelBinding.labelView.setText(s0);

                        float f = subtagLabelBinding.labelView.getPaint().measureText(s0);
                        // Width of one label is the measured text width plus 20dp of padding,
                        // raised to at least 40dp, plus an 8dp gap. For instance, if dpToPx maps
                        // 20, 40 and 8 to 40, 80 and 16 pixels, a 30-pixel title gives max(70, 80)
                        // + 16 = 96.
                        float f1 = AppConfig.dpToPx(20) + f;

                        float f2 = Math.max(f1, AppConfig.dpToPx(40)
                        ) + AppConfig.dpToPx(8);

                        pairs2.add(new Pair(view, f2));
                    }

                    // suppressLayout exists from API 29; it holds back layout passes while the
                    // children are removed and re-added, and it is released after the loop.
                    if (Build.VERSION.SDK_INT >= 29) {
                        ((ItemHomeDubbedBinding) holderViewHolder.getBinding()).infoLayout.suppressLayout(true);
                    }
                    ((ItemHomeDubbedBinding) holderViewHolder.getBinding()).infoLayout.removeAllViews();

                    ItemHomeDubbedBinding infoBinding = (ItemHomeDubbedBinding) holderViewHolder.getBinding();
                    // The container's last measured width is the budget; if the container has not
                    // been measured yet this is 0 and no label is added.
                    float value1 = infoBinding.infoLayout
                            .getMeasuredWidth();

                    Iterator iterator2 = pairs2.iterator();
                    while (true) {
                        if (!iterator2.hasNext())
                            break;
                        Pair next = (Pair) iterator2.next();
                        // Labels are taken in order, and the first one that does not fit ends the
                        // loop, so a later, narrower label is never tried. With 200 pixels and
                        // three 96-pixel labels, two are added, leaving 8, and the third stops the
                        // loop.
                        if (((Number) next.getSecond()).floatValue() > value1) {
                            break;
                        } else {
                            infoBinding.infoLayout.addView((View) next.getFirst());
                            value1 -= ((Number) next.getSecond()).floatValue();
                        }
                    }

                    if (Build.VERSION.SDK_INT >= 29) {
                        infoBinding.infoLayout.suppressLayout(false);
                    }
                } else {
                    ((ItemHomeDubbedBinding) holderViewHolder.getBinding()).infoLayout.setVisibility(View.GONE);
                }
                return;
            }
            case 16: {
                DramaInfoItem dramaInfoItem =
                        (DramaInfoItem) target;

                DramaViewHolder holder2
                        = (DramaViewHolder) payload;

                // Same procedure as case 15 for a different item binding, except that no text
                // color is set on the label.
                if (!dramaInfoItem.getSub_tags().isEmpty()) {
                    Iterable iterable3 = dramaInfoItem.getSub_tags();

                    ArrayList list2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable3, 10));

                    Iterator it4 = iterable3.iterator();

                    while (it4.hasNext()) {
                        SubTag subTag2 = (SubTag) it4.next();
                        DramaListAdapter4 adapter4 = (DramaListAdapter4) extra;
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
                return;
            }
            case 23: {
                // Same forwarding as case 13, here passing MediaLoadData to
                // onDownstreamFormatChanged.
                com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher dispatcher =
                        (com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher) target;

                ((com.google.android.exoplayer2.source.MediaSourceEventListener) payload)
                        .onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId,
                                (com.google.android.exoplayer2.source.MediaLoadData) extra);
                return;
            }
            case 25: {
                SearchResultAdapter searchResultAdapter =
                        (SearchResultAdapter) target;

                ArrayList list1 = (ArrayList) extra;

                int size2 = 0;

                // In layout type 2 the arrow goes on the last tag view of the flow layout's second
                // row; otherwise it goes on the last view in the list.
                if (searchResultAdapter.getLayoutType() == 2) {
                    SearchHistoryItemBinding itemBinding =
                            (SearchHistoryItemBinding) ((DramaViewHolder) payload).getBinding();

                    size2 = itemBinding.flowLayout.getLastViewOfSecondRow();
                } else {
                    size2 = list1.size() - 1;
                }
                // The arrow is shown only for an index from 1 to size - 1. An empty list (index
                // -1) or a single view (index 0) gets no arrow, and an index past the list is
                // ignored.
                if (size2 > 0 && size2 < list1.size()) {
                    View contentView =
                            (View) list1.get(size2);

                    AppCompatImageView arrowImg =
                            (AppCompatImageView) contentView.findViewById(R.id.tag_arrows_icon);

                    arrowImg.setVisibility(View.VISIBLE);

                    // Type 2 gets a down arrow and other types an up arrow; the click listener
                    // receives the adapter.
                    if (searchResultAdapter.getLayoutType() == 2) {
                        arrowImg.setImageResource(R.drawable.arrows_down_ic);
                    } else {
                        arrowImg.setImageResource(R.drawable.arrows_up_ic);
                    }

                    arrowImg.setOnClickListener(new TagArrowClickListener(searchResultAdapter));
                }
                return;
            }
        }
    }
}
