/*
 * Builds a static HashMap once, when the class is initialized, that pairs each of 76 layout
 * resource ids with a tag string of the form "layout/<name>_0". Entries go in two at a time
 * through CollectionHelpers.putPair, which takes the map as its second argument. The JVM runs
 * class initialization once, so every reader sees the map after the whole static block has
 * finished.
 */
package unnamed;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

import java.util.HashMap;

/**
 * Abstract and holding only static state; callers use layoutTags directly.
 */
abstract public class LayoutIdTagMap {

    /**
     * Capacity 76 matches the 76 layouts below. HashMap rounds it up to 128 buckets with a
     * threshold of 96 at the default 0.75 load factor, so filling the table causes no rehash;
     * growth would begin only past 96 entries.
     */
    public static final HashMap layoutTags = new HashMap(76);

    static {
        // Each call registers the binding tags of two layouts.
        CollectionHelpers.putPair(R.layout.dialog_ad_loading_layout, layoutTags, "layout/dialog_ad_loading_layout_0",
                R.layout.dialog_adfree_end_tip_layout, "layout/dialog_adfree_end_tip_layout_0");

        // Argument order is fixed: first id, the map, its tag, then the second id and its tag.
        // Swapping a tag onto the wrong id would pair a layout with another layout's name.
        CollectionHelpers.putPair(R.layout.dialog_adfree_tip_layout, layoutTags, "layout/dialog_adfree_tip_layout_0",
                R.layout.dialog_check_in_guide_layout, "layout/dialog_check_in_guide_layout_0");

        // The string must repeat the resource name letter for letter, "bouns" included, because
        // the compiler checks the R reference but not the text inside the quotes.
        CollectionHelpers.putPair(R.layout.dialog_countdown_bouns_layout, layoutTags, "layout/dialog_countdown_bouns_layout_0",
                R.layout.dialog_history_delete_layout, "layout/dialog_history_delete_layout_0");

        CollectionHelpers.putPair(R.layout.dialog_keep_remind_layout, layoutTags, "layout/dialog_keep_remind_layout_0",
                R.layout.dialog_loading_layout, "layout/dialog_loading_layout_0");

        // The calls follow the alphabetical order of the layout names. A HashMap keeps no
        // insertion order, so this order only helps a reader find an entry.
        CollectionHelpers.putPair(R.layout.dialog_new_drama_recommend_layout, layoutTags, "layout/dialog_new_drama_recommend_layout_0",
                R.layout.dialog_new_recommend_collect_layout, "layout/dialog_new_recommend_collect_layout_0");

        CollectionHelpers.putPair(R.layout.dialog_not_enough_coin_unlock_layout, layoutTags, "layout/dialog_not_enough_coin_unlock_layout_0",
                R.layout.dialog_reward_layout, "layout/dialog_reward_layout_0");

        // dialog_reward_starmobi_layout here and dialog_star_mobi_get_success_layout on the next
        // call spell their middle parts differently; each tag follows its own resource name.
        CollectionHelpers.putPair(R.layout.dialog_reward_starmobi_layout, layoutTags, "layout/dialog_reward_starmobi_layout_0",
                R.layout.dialog_reward_unlock_drama_layout, "layout/dialog_reward_unlock_drama_layout_0");

        CollectionHelpers.putPair(R.layout.dialog_star_mobi_get_success_layout, layoutTags, "layout/dialog_star_mobi_get_success_layout_0",
                R.layout.dialog_widget_guide_layout, "layout/dialog_widget_guide_layout_0");

        // Pairs are formed by position in the name order, not by meaning, so a list item and a
        // player control layout share this call.
        CollectionHelpers.putPair(R.layout.drama_preview_list_item_layout, layoutTags, "layout/drama_preview_list_item_layout_0",
                R.layout.exoplay_control_layout, "layout/exoplay_control_layout_0");

        // Renaming a layout file means changing both the R reference and its tag string in the
        // same call.
        CollectionHelpers.putPair(R.layout.fragment_home_rankl_layout, layoutTags, "layout/fragment_home_rankl_layout_0",
                R.layout.fragment_points_wall_layout, "layout/fragment_points_wall_layout_0");

        // home_list_type_horizontal sorts before home_list_type_horizontal_grid on the next call,
        // because a name sorts before any longer name that begins with it.
        CollectionHelpers.putPair(R.layout.home_list_type_history, layoutTags, "layout/home_list_type_history_0",
                R.layout.home_list_type_horizontal, "layout/home_list_type_horizontal_0");

        CollectionHelpers.putPair(R.layout.home_list_type_horizontal_grid, layoutTags, "layout/home_list_type_horizontal_grid_0",
                R.layout.home_list_type_new_grid_layout, "layout/home_list_type_new_grid_layout_0");

        // home_list_type_new_horizontal is the layout that HomeListTypeNewHorizontalBinding
        // inflates; its tag is registered here beside home_list_type_new_release.
        CollectionHelpers.putPair(R.layout.home_list_type_new_horizontal, layoutTags, "layout/home_list_type_new_horizontal_0",
                R.layout.home_list_type_new_release, "layout/home_list_type_new_release_0");

        CollectionHelpers.putPair(R.layout.home_list_type_new_top3, layoutTags, "layout/home_list_type_new_top3_0",
                R.layout.home_list_type_normal, "layout/home_list_type_normal_0");

        CollectionHelpers.putPair(R.layout.home_list_type_rank, layoutTags, "layout/home_list_type_rank_0",
                R.layout.home_list_type_recommend, "layout/home_list_type_recommend_0");

        CollectionHelpers.putPair(R.layout.home_list_type_top, layoutTags, "layout/home_list_type_top_0",
                R.layout.home_sub_label_layout, "layout/home_sub_label_layout_0");

        CollectionHelpers.putPair(R.layout.home_type_history_item_layout, layoutTags, "layout/home_type_history_item_layout_0",
                R.layout.home_type_horizontal_item_layout, "layout/home_type_horizontal_item_layout_0");

        // Each call takes exactly two layouts, so adding or removing one layout while keeping the
        // name order shifts the pairing of every later call.
        CollectionHelpers.putPair(R.layout.item_all_list_normal_layout, layoutTags, "layout/item_all_list_normal_layout_0",
                R.layout.item_check_in_guide_layout, "layout/item_check_in_guide_layout_0");

        CollectionHelpers.putPair(R.layout.item_check_in_layout, layoutTags, "layout/item_check_in_layout_0",
                R.layout.item_drama_detail_layout, "layout/item_drama_detail_layout_0");

        CollectionHelpers.putPair(R.layout.item_home_dubbed_layout, layoutTags, "layout/item_home_dubbed_layout_0",
                R.layout.item_home_grid_layout, "layout/item_home_grid_layout_0");

        CollectionHelpers.putPair(R.layout.item_home_new_best_layout, layoutTags, "layout/item_home_new_best_layout_0",
                R.layout.item_home_new_best_parent_layout, "layout/item_home_new_best_parent_layout_0");

        CollectionHelpers.putPair(R.layout.item_home_recommend_layout, layoutTags, "layout/item_home_recommend_layout_0",
                R.layout.item_home_recommend_type_layout, "layout/item_home_recommend_type_layout_0");

        CollectionHelpers.putPair(R.layout.item_home_type_horizontal_layout, layoutTags, "layout/item_home_type_horizontal_layout_0",
                R.layout.item_new_banner_foryou_layout, "layout/item_new_banner_foryou_layout_0");

        CollectionHelpers.putPair(R.layout.item_rank_content_layout, layoutTags, "layout/item_rank_content_layout_0",
                R.layout.item_rank_title_layout, "layout/item_rank_title_layout_0");

        CollectionHelpers.putPair(R.layout.item_recommend_exoplay_layout, layoutTags, "layout/item_recommend_exoplay_layout_0",
                R.layout.item_search_head_result_layout, "layout/item_search_head_result_layout_0");

        CollectionHelpers.putPair(R.layout.item_search_head_top_search_layout, layoutTags, "layout/item_search_head_top_search_layout_0",
                R.layout.item_search_head_trending_layout, "layout/item_search_head_trending_layout_0");

        CollectionHelpers.putPair(R.layout.item_search_history_layout, layoutTags, "layout/item_search_history_layout_0",
                R.layout.item_search_result_for_b_layout, "layout/item_search_result_for_b_layout_0");

        CollectionHelpers.putPair(R.layout.item_search_result_suggest_layout, layoutTags, "layout/item_search_result_suggest_layout_0",
                R.layout.language_list_item_layout, "layout/language_list_item_layout_0");

        // Deleting a layout file breaks its R reference at compile time, which points straight to
        // the call that must be rewritten.
        CollectionHelpers.putPair(R.layout.my_collect_list_item_layout, layoutTags, "layout/my_collect_list_item_layout_0",
                R.layout.my_history_list_item_layout, "layout/my_history_list_item_layout_0");

        CollectionHelpers.putPair(R.layout.provide_empty_layout, layoutTags, "layout/provide_empty_layout_0",
                R.layout.recomm_back_sub_tag_label_layout, "layout/recomm_back_sub_tag_label_layout_0");

        CollectionHelpers.putPair(R.layout.reward_dialog_loading_layout, layoutTags, "layout/reward_dialog_loading_layout_0",
                R.layout.reward_record_item_detail, "layout/reward_record_item_detail_0");

        // Every tag in this block ends in "_0", and a new entry follows the same "layout/<name>_0"
        // form.
        CollectionHelpers.putPair(R.layout.stub_empty_or_loading_layout, layoutTags, "layout/stub_empty_or_loading_layout_0",
                R.layout.stub_empty_or_refresh_layout, "layout/stub_empty_or_refresh_layout_0");

        CollectionHelpers.putPair(R.layout.sub_tag_label_layout, layoutTags, "layout/sub_tag_label_layout_0",
                R.layout.sub_tag_label_with_icon_layout, "layout/sub_tag_label_with_icon_layout_0");

        CollectionHelpers.putPair(R.layout.tag_label_layout, layoutTags, "layout/tag_label_layout_0",
                R.layout.video_grid_item_episode, "layout/video_grid_item_episode_0");

        CollectionHelpers.putPair(R.layout.video_item_episode, layoutTags, "layout/video_item_episode_0",
                R.layout.video_list_divider_item_layout, "layout/video_list_divider_item_layout_0");

        CollectionHelpers.putPair(R.layout.video_list_exoplay_control_layout, layoutTags, "layout/video_list_exoplay_control_layout_0",
                R.layout.video_list_horizontal_item_layout, "layout/video_list_horizontal_item_layout_0");

        CollectionHelpers.putPair(R.layout.video_list_item_layout, layoutTags, "layout/video_list_item_layout_0",
                R.layout.video_list_new_release_item_layout, "layout/video_list_new_release_item_layout_0");

        // This last call holds video_seekbar_view_layout, the final name in the order, so names
        // that sort after it go in a new call placed here.
        CollectionHelpers.putPair(R.layout.video_list_normal_item_layout, layoutTags, "layout/video_list_normal_item_layout_0",
                R.layout.video_seekbar_view_layout, "layout/video_seekbar_view_layout_0");

    }
}
