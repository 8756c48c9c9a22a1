/*
 * Binds a book-mall entity of type 50 into an image banner. It filters the entity's banner
 * details, builds one image address per remaining detail from its cover, and hands both lists to a
 * banner adapter together with this delegate's context and category. The category and context
 * fields must be set before convert runs, because they are copied into the adapter. Any exception
 * during binding is swallowed, so a bad item leaves the banner as it was.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookMallEntity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class BookMallBannerDelegate extends ItemBinder {
    public String category;
    public Context context;

    @Override
    public final void convert(SimpleViewHolder holder, Object data, int position) {
        BookMallEntity item = (BookMallEntity) data;
        Context context = this.context;
        try {
            // Only entities of type 50, the same value getViewType reports, are bound; other types
            // leave the holder untouched.
            if (item.type == 50) {
                ArrayList arrayList = new ArrayList<>();
                for (BookMallEntity.BannerDetailBean next : item.banner_detail) {
                    if (next.type == 2 && !TextUtils.isEmpty(next.link)) {
                        // link banners whose target type is 4 are left out, as are unparsable links
                        try {
                            if (new JSONObject(next.link).getInt("type") != 4) {
                                arrayList.add(next);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        continue;
                    }
                    // Details of any other type, and type-2 details with an empty link, are kept
                    // without parsing.
                    arrayList.add(next);
                }
                Banner banner = (Banner) holder.getView(R.id.book_city_banner);
                ArrayList arrayList2 = new ArrayList<>();
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    BookMallEntity.BannerDetailBean detailBean = (BookMallEntity.BannerDetailBean) it2.next();
                    // The two lists stay index-aligned: entry n of the address list is the cover
                    // of detail n in the filtered list.
                    arrayList2.add("https://s.media.example/images/" + detailBean.cover);
                }
                banner.setOnBannerListener(new MultiTypeFactory(4));
                ViewPager2 mViewPager = banner.getViewPager2();
                if (mViewPager != null) {
                    // Keeps up to ten pages on each side of the current one alive, so paging
                    // between nearby banners does not rebind them.
                    mViewPager.setOffscreenPageLimit(10);
                    RecyclerView localRecyclerItem = (RecyclerView) mViewPager.getChildAt(0);
                }
                String category = this.category;
                NavigationContext adapter = new NavigationContext(arrayList2);
                adapter.context = context;
                adapter.data = arrayList;
                adapter.category = category;
                // The adapter and the indicator are set before start is called, so the banner
                // starts with both in place.
                banner.setAdapter(adapter).setIndicator(new RectangleIndicator(context), true).setIndicatorRadius(0).start();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.big_banner_layout;
    }

    @Override
    public final int getViewType() {
        return 50;
    }
}
