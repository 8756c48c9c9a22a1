/*
 * Maps inflated layout resources to their data-binding classes for the Android data binding
 * library. The static table layoutIds turns each R.layout id into a local number from 1 to 76.
 * getDataBinder looks that number up and requires the root view to carry a tag. It sends numbers 1
 * to 50 to createFirstGroupBinding and handles 51 to 76 in its own switch. Each case accepts one
 * exact tag, usually collects the marked views with ViewDataBinding.mapBindings, builds the
 * binding, clears the root's tag, links the root to the binding and invalidates it. The other
 * overrides resolve tags and ids through the LayoutIdLookup and BrLookup tables and name two more
 * mappers.
 */
package com.zenvovia.happy.look;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.media3.ui.SubtitleView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zenvovia.happy.look.ui.media3play.VideoLoadingBarView;
import com.zenvovia.happy.look.ui.media3play.recommend.RecommendMedia3PlayViewPage;
import com.zenvovia.happy.look.ui.views.FontWeightTextView;
import com.zenvovia.happy.look.ui.views.LabelLayout;
import com.zenvovia.happy.look.ui.views.NumberArtView;
import com.zenvovia.happy.look.ui.views.VideoSeekBar;
import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BookItemBinding;
import unnamed.BookItemBinding2;
import unnamed.BrLookup;
import unnamed.DialogAdLoadingLayoutBinding;
import unnamed.DialogAdfreeTipLayoutBinding;
import unnamed.DialogCheckInGuideLayoutBinding;
import unnamed.DialogCountdownBounsLayoutBinding;
import unnamed.DialogHistoryDeleteLayoutBinding;
import unnamed.DialogKeepRemindLayoutBinding;
import unnamed.DialogNewDramaRecommendLayoutBinding;
import unnamed.DialogNewRecommendCollectLayoutBinding;
import unnamed.DialogNotEnoughCoinUnlockLayoutBinding;
import unnamed.DialogRewardBinding;
import unnamed.DialogRewardLayoutBinding;
import unnamed.DialogRewardStarmobiLayoutBinding;
import unnamed.DialogRewardUnlockDramaLayoutBinding;
import unnamed.DialogStarMobiGetSuccessLayoutBinding;
import unnamed.DialogWidgetGuideLayoutBinding;
import unnamed.ExoplayControlLayoutBinding;
import unnamed.FragmentHomeRanklLayoutBinding;
import unnamed.HomeGridItemBinding;
import unnamed.HomeListTypeHistoryBinding;
import unnamed.HomeListTypeHorizontalBinding;
import unnamed.HomeListTypeHorizontalGridBinding;
import unnamed.HomeListTypeNewGridLayoutBinding;
import unnamed.HomeListTypeNewHorizontalBinding2;
import unnamed.HomeListTypeNewReleaseBinding;
import unnamed.HomeListTypeNormalBinding;
import unnamed.HomeListTypeRankBinding;
import unnamed.HomeListTypeRecommendBinding;
import unnamed.HomeListTypeTopBinding;
import unnamed.HomeSubLabelLayoutBinding;
import unnamed.HomeTypeHistoryItemLayoutBinding;
import unnamed.HomeTypeHorizontalItemLayoutBinding;
import unnamed.ItemAllListNormalLayoutBinding;
import unnamed.ItemCheckInGuideLayoutBinding;
import unnamed.ItemCheckInLayoutBinding;
import unnamed.ItemDramaDetailLayoutBinding;
import unnamed.ItemHomeNewBestLayoutBinding;
import unnamed.ItemHomeNewBestParentLayoutBinding;
import unnamed.ItemHomeRecommendLayoutBinding;
import unnamed.ItemHomeRecommendTypeLayoutBinding;
import unnamed.ItemNewBannerForyouLayoutBinding;
import unnamed.ItemRankContentLayoutBinding;
import unnamed.ItemRankTitleLayoutBinding;
import unnamed.ItemRecommendExoplayLayoutBinding;
import unnamed.ItemSearchHeadResultLayoutBinding;
import unnamed.ItemSearchHeadTopSearchLayoutBinding;
import unnamed.ItemSearchHeadTrendingLayoutBinding;
import unnamed.ItemSearchHistoryLayoutBinding;
import unnamed.ItemSearchResultForBLayoutBinding;
import unnamed.ItemSearchResultSuggestLayoutBinding;
import unnamed.LanguageListItemLayoutBinding;
import unnamed.LayoutIdLookup;
import unnamed.LottieAnimationBinding;
import unnamed.MyCollectListItemLayoutBinding;
import unnamed.MyHistoryListItemLayoutBinding;
import unnamed.ProvideEmptyLayoutBinding;
import unnamed.RecommBackSubTagLabelLayoutBinding;
import unnamed.RecyclerTitleBinding;
import unnamed.RewardDialogLoadingLayoutBinding;
import unnamed.RewardPointsMembershipBinding;
import unnamed.RewardRecordItemDetailBinding;
import unnamed.StringConcat;
import unnamed.StubEmptyOrLoadingLayoutBinding;
import unnamed.StubEmptyOrRefreshLayoutBinding;
import unnamed.SubTagLabelLayoutBinding;
import unnamed.SubTagLabelWithIconLayoutBinding;
import unnamed.TagLabelLayoutBinding;
import unnamed.TitleListBinding;
import unnamed.VideoGridItemEpisodeBinding;
import unnamed.VideoItemEpisodeBinding;
import unnamed.VideoListDividerItemLayoutBinding;
import unnamed.VideoListExoplayControlLayoutBinding;
import unnamed.VideoListHorizontalItemLayoutBinding;
import unnamed.VideoListItemLayoutBinding;
import unnamed.VideoListNewReleaseItemLayoutBinding;
import unnamed.VideoListNormalItemLayoutBinding;
import unnamed.VideoSeekbarViewLayoutBinding;

/**
 * The data binding library asks this DataBinderMapper for a binding when a layout is bound. It
 * answers only for the 76 layouts registered in layoutIds and returns null for any other layout
 * id, so it never builds a binding for a layout it does not know.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 76 without gaps, in the same order as the puts in the static
   * block. 0 is never used because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "not handled here".
   */
  private static final int LAYOUT_DIALOGADLOADINGLAYOUT = 1;

  /**
   * Number 2 is built as DialogRewardBinding, a class whose name does not follow the layout name,
   * so a search for a class named after dialog_adfree_end_tip_layout will not find it.
   */
  private static final int LAYOUT_DIALOGADFREEENDTIPLAYOUT = 2;

  private static final int LAYOUT_DIALOGADFREETIPLAYOUT = 3;

  private static final int LAYOUT_DIALOGCHECKINGUIDELAYOUT = 4;

  private static final int LAYOUT_DIALOGCOUNTDOWNBOUNSLAYOUT = 5;

  private static final int LAYOUT_DIALOGHISTORYDELETELAYOUT = 6;

  private static final int LAYOUT_DIALOGKEEPREMINDLAYOUT = 7;

  /**
   * Number 8 is built as LottieAnimationBinding, not as a class named after dialog_loading_layout.
   */
  private static final int LAYOUT_DIALOGLOADINGLAYOUT = 8;

  private static final int LAYOUT_DIALOGNEWDRAMARECOMMENDLAYOUT = 9;

  private static final int LAYOUT_DIALOGNEWRECOMMENDCOLLECTLAYOUT = 10;

  private static final int LAYOUT_DIALOGNOTENOUGHCOINUNLOCKLAYOUT = 11;

  private static final int LAYOUT_DIALOGREWARDLAYOUT = 12;

  private static final int LAYOUT_DIALOGREWARDSTARMOBILAYOUT = 13;

  private static final int LAYOUT_DIALOGREWARDUNLOCKDRAMALAYOUT = 14;

  private static final int LAYOUT_DIALOGSTARMOBIGETSUCCESSLAYOUT = 15;

  private static final int LAYOUT_DIALOGWIDGETGUIDELAYOUT = 16;

  /**
   * Number 17 is built as BookItemBinding. Its sibling BookItemBinding2 serves number 39,
   * item_home_dubbed_layout.
   */
  private static final int LAYOUT_DRAMAPREVIEWLISTITEMLAYOUT = 17;

  private static final int LAYOUT_EXOPLAYCONTROLLAYOUT = 18;

  private static final int LAYOUT_FRAGMENTHOMERANKLLAYOUT = 19;

  /**
   * Number 20 is built as RewardPointsMembershipBinding, which is the largest mapping in the file,
   * with 25 slots.
   */
  private static final int LAYOUT_FRAGMENTPOINTSWALLLAYOUT = 20;

  private static final int LAYOUT_HOMELISTTYPEHISTORY = 21;

  private static final int LAYOUT_HOMELISTTYPEHORIZONTAL = 22;

  private static final int LAYOUT_HOMELISTTYPEHORIZONTALGRID = 23;

  private static final int LAYOUT_HOMELISTTYPENEWGRIDLAYOUT = 24;

  private static final int LAYOUT_HOMELISTTYPENEWHORIZONTAL = 25;

  private static final int LAYOUT_HOMELISTTYPENEWRELEASE = 26;

  /**
   * Number 27 is built as RecyclerTitleBinding, which has the same four-slot shape as numbers 23
   * and 24.
   */
  private static final int LAYOUT_HOMELISTTYPENEWTOP3 = 27;

  private static final int LAYOUT_HOMELISTTYPENORMAL = 28;

  private static final int LAYOUT_HOMELISTTYPERANK = 29;

  private static final int LAYOUT_HOMELISTTYPERECOMMEND = 30;

  private static final int LAYOUT_HOMELISTTYPETOP = 31;

  private static final int LAYOUT_HOMESUBLABELLAYOUT = 32;

  private static final int LAYOUT_HOMETYPEHISTORYITEMLAYOUT = 33;

  private static final int LAYOUT_HOMETYPEHORIZONTALITEMLAYOUT = 34;

  private static final int LAYOUT_ITEMALLLISTNORMALLAYOUT = 35;

  private static final int LAYOUT_ITEMCHECKINGUIDELAYOUT = 36;

  private static final int LAYOUT_ITEMCHECKINLAYOUT = 37;

  private static final int LAYOUT_ITEMDRAMADETAILLAYOUT = 38;

  private static final int LAYOUT_ITEMHOMEDUBBEDLAYOUT = 39;

  private static final int LAYOUT_ITEMHOMEGRIDLAYOUT = 40;

  private static final int LAYOUT_ITEMHOMENEWBESTLAYOUT = 41;

  private static final int LAYOUT_ITEMHOMENEWBESTPARENTLAYOUT = 42;

  private static final int LAYOUT_ITEMHOMERECOMMENDLAYOUT = 43;

  private static final int LAYOUT_ITEMHOMERECOMMENDTYPELAYOUT = 44;

  /**
   * Number 45 is built as TitleListBinding, not as a class named after
   * item_home_type_horizontal_layout.
   */
  private static final int LAYOUT_ITEMHOMETYPEHORIZONTALLAYOUT = 45;

  private static final int LAYOUT_ITEMNEWBANNERFORYOULAYOUT = 46;

  private static final int LAYOUT_ITEMRANKCONTENTLAYOUT = 47;

  private static final int LAYOUT_ITEMRANKTITLELAYOUT = 48;

  private static final int LAYOUT_ITEMRECOMMENDEXOPLAYLAYOUT = 49;

  /**
   * 50 is the last number that createFirstGroupBinding handles, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMSEARCHHEADRESULTLAYOUT = 50;

  /**
   * 51 opens the second group, because (51 - 1) / 50 = 1. This constant and every later one must
   * have its case in the switch inside getDataBinder, not in createFirstGroupBinding.
   */
  private static final int LAYOUT_ITEMSEARCHHEADTOPSEARCHLAYOUT = 51;

  private static final int LAYOUT_ITEMSEARCHHEADTRENDINGLAYOUT = 52;

  private static final int LAYOUT_ITEMSEARCHHISTORYLAYOUT = 53;

  private static final int LAYOUT_ITEMSEARCHRESULTFORBLAYOUT = 54;

  private static final int LAYOUT_ITEMSEARCHRESULTSUGGESTLAYOUT = 55;

  private static final int LAYOUT_LANGUAGELISTITEMLAYOUT = 56;

  private static final int LAYOUT_MYCOLLECTLISTITEMLAYOUT = 57;

  private static final int LAYOUT_MYHISTORYLISTITEMLAYOUT = 58;

  private static final int LAYOUT_PROVIDEEMPTYLAYOUT = 59;

  private static final int LAYOUT_RECOMMBACKSUBTAGLABELLAYOUT = 60;

  private static final int LAYOUT_REWARDDIALOGLOADINGLAYOUT = 61;

  private static final int LAYOUT_REWARDRECORDITEMDETAIL = 62;

  private static final int LAYOUT_STUBEMPTYORLOADINGLAYOUT = 63;

  private static final int LAYOUT_STUBEMPTYORREFRESHLAYOUT = 64;

  private static final int LAYOUT_SUBTAGLABELLAYOUT = 65;

  private static final int LAYOUT_SUBTAGLABELWITHICONLAYOUT = 66;

  private static final int LAYOUT_TAGLABELLAYOUT = 67;

  private static final int LAYOUT_VIDEOGRIDITEMEPISODE = 68;

  private static final int LAYOUT_VIDEOITEMEPISODE = 69;

  private static final int LAYOUT_VIDEOLISTDIVIDERITEMLAYOUT = 70;

  private static final int LAYOUT_VIDEOLISTEXOPLAYCONTROLLAYOUT = 71;

  private static final int LAYOUT_VIDEOLISTHORIZONTALITEMLAYOUT = 72;

  private static final int LAYOUT_VIDEOLISTITEMLAYOUT = 73;

  private static final int LAYOUT_VIDEOLISTNEWRELEASEITEMLAYOUT = 74;

  private static final int LAYOUT_VIDEOLISTNORMALITEMLAYOUT = 75;

  /**
   * 76 is the highest number and equals the capacity given to layoutIds. A new layout would need
   * constant 77, a put in the static block and a case in the group-1 switch, since (77 - 1) / 50 =
   * 1.
   */
  private static final int LAYOUT_VIDEOSEEKBARVIEWLAYOUT = 76;

  /**
   * Maps R.layout resource ids to the local numbers above and is filled once by the static block.
   * The 76 is only an initial capacity, and SparseIntArray grows if more keys are put.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(76);

  static {
    // The keys come from the R class of the resource package named in each put, not from this
    // class's package. Each put pairs one layout with one constant, and the 76 puts use each of
    // the 76 constants once, so every number from 1 to 76 can be reached.
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.dialog_ad_loading_layout, LAYOUT_DIALOGADLOADINGLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.dialog_adfree_end_tip_layout, LAYOUT_DIALOGADFREEENDTIPLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.dialog_adfree_tip_layout, LAYOUT_DIALOGADFREETIPLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.dialog_check_in_guide_layout, LAYOUT_DIALOGCHECKINGUIDELAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.dialog_countdown_bouns_layout, LAYOUT_DIALOGCOUNTDOWNBOUNSLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.dialog_history_delete_layout, LAYOUT_DIALOGHISTORYDELETELAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.dialog_keep_remind_layout, LAYOUT_DIALOGKEEPREMINDLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.dialog_loading_layout, LAYOUT_DIALOGLOADINGLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.dialog_new_drama_recommend_layout, LAYOUT_DIALOGNEWDRAMARECOMMENDLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.dialog_new_recommend_collect_layout, LAYOUT_DIALOGNEWRECOMMENDCOLLECTLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.dialog_not_enough_coin_unlock_layout, LAYOUT_DIALOGNOTENOUGHCOINUNLOCKLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.dialog_reward_layout, LAYOUT_DIALOGREWARDLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.dialog_reward_starmobi_layout, LAYOUT_DIALOGREWARDSTARMOBILAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.dialog_reward_unlock_drama_layout, LAYOUT_DIALOGREWARDUNLOCKDRAMALAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.dialog_star_mobi_get_success_layout, LAYOUT_DIALOGSTARMOBIGETSUCCESSLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.dialog_widget_guide_layout, LAYOUT_DIALOGWIDGETGUIDELAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.drama_preview_list_item_layout, LAYOUT_DRAMAPREVIEWLISTITEMLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.exoplay_control_layout, LAYOUT_EXOPLAYCONTROLLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.fragment_home_rankl_layout, LAYOUT_FRAGMENTHOMERANKLLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.fragment_points_wall_layout, LAYOUT_FRAGMENTPOINTSWALLLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.home_list_type_history, LAYOUT_HOMELISTTYPEHISTORY);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.home_list_type_horizontal, LAYOUT_HOMELISTTYPEHORIZONTAL);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.home_list_type_horizontal_grid, LAYOUT_HOMELISTTYPEHORIZONTALGRID);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.home_list_type_new_grid_layout, LAYOUT_HOMELISTTYPENEWGRIDLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.home_list_type_new_horizontal, LAYOUT_HOMELISTTYPENEWHORIZONTAL);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.home_list_type_new_release, LAYOUT_HOMELISTTYPENEWRELEASE);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.home_list_type_new_top3, LAYOUT_HOMELISTTYPENEWTOP3);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.home_list_type_normal, LAYOUT_HOMELISTTYPENORMAL);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.home_list_type_rank, LAYOUT_HOMELISTTYPERANK);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.home_list_type_recommend, LAYOUT_HOMELISTTYPERECOMMEND);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.home_list_type_top, LAYOUT_HOMELISTTYPETOP);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.home_sub_label_layout, LAYOUT_HOMESUBLABELLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.home_type_history_item_layout, LAYOUT_HOMETYPEHISTORYITEMLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.home_type_horizontal_item_layout, LAYOUT_HOMETYPEHORIZONTALITEMLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.item_all_list_normal_layout, LAYOUT_ITEMALLLISTNORMALLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.item_check_in_guide_layout, LAYOUT_ITEMCHECKINGUIDELAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.item_check_in_layout, LAYOUT_ITEMCHECKINLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.item_drama_detail_layout, LAYOUT_ITEMDRAMADETAILLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.item_home_dubbed_layout, LAYOUT_ITEMHOMEDUBBEDLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.item_home_grid_layout, LAYOUT_ITEMHOMEGRIDLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.item_home_new_best_layout, LAYOUT_ITEMHOMENEWBESTLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.item_home_new_best_parent_layout, LAYOUT_ITEMHOMENEWBESTPARENTLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.item_home_recommend_layout, LAYOUT_ITEMHOMERECOMMENDLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.item_home_recommend_type_layout, LAYOUT_ITEMHOMERECOMMENDTYPELAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.item_home_type_horizontal_layout, LAYOUT_ITEMHOMETYPEHORIZONTALLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.item_new_banner_foryou_layout, LAYOUT_ITEMNEWBANNERFORYOULAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.item_rank_content_layout, LAYOUT_ITEMRANKCONTENTLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.item_rank_title_layout, LAYOUT_ITEMRANKTITLELAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.item_recommend_exoplay_layout, LAYOUT_ITEMRECOMMENDEXOPLAYLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.item_search_head_result_layout, LAYOUT_ITEMSEARCHHEADRESULTLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.item_search_head_top_search_layout, LAYOUT_ITEMSEARCHHEADTOPSEARCHLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.item_search_head_trending_layout, LAYOUT_ITEMSEARCHHEADTRENDINGLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.item_search_history_layout, LAYOUT_ITEMSEARCHHISTORYLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.item_search_result_for_b_layout, LAYOUT_ITEMSEARCHRESULTFORBLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.item_search_result_suggest_layout, LAYOUT_ITEMSEARCHRESULTSUGGESTLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.language_list_item_layout, LAYOUT_LANGUAGELISTITEMLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.my_collect_list_item_layout, LAYOUT_MYCOLLECTLISTITEMLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.my_history_list_item_layout, LAYOUT_MYHISTORYLISTITEMLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.provide_empty_layout, LAYOUT_PROVIDEEMPTYLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.recomm_back_sub_tag_label_layout, LAYOUT_RECOMMBACKSUBTAGLABELLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.reward_dialog_loading_layout, LAYOUT_REWARDDIALOGLOADINGLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.reward_record_item_detail, LAYOUT_REWARDRECORDITEMDETAIL);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.stub_empty_or_loading_layout, LAYOUT_STUBEMPTYORLOADINGLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.stub_empty_or_refresh_layout, LAYOUT_STUBEMPTYORREFRESHLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.sub_tag_label_layout, LAYOUT_SUBTAGLABELLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.sub_tag_label_with_icon_layout, LAYOUT_SUBTAGLABELWITHICONLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.tag_label_layout, LAYOUT_TAGLABELLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.video_grid_item_episode, LAYOUT_VIDEOGRIDITEMEPISODE);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.video_item_episode, LAYOUT_VIDEOITEMEPISODE);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.video_list_divider_item_layout, LAYOUT_VIDEOLISTDIVIDERITEMLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.video_list_exoplay_control_layout, LAYOUT_VIDEOLISTEXOPLAYCONTROLLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.video_list_horizontal_item_layout, LAYOUT_VIDEOLISTHORIZONTALITEMLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.video_list_item_layout, LAYOUT_VIDEOLISTITEMLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.video_list_new_release_item_layout, LAYOUT_VIDEOLISTNEWRELEASEITEMLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.video_list_normal_item_layout, LAYOUT_VIDEOLISTNORMALITEMLAYOUT);
    layoutIds.put(com.teltavik.estory.free.reader.dreame.gp.us.R.layout.video_seekbar_view_layout, LAYOUT_VIDEOSEEKBARVIEWLAYOUT);
  }

  // Builds the bindings for the layouts numbered 1 to 50.
  public static ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Dispatch on the local number. Each case compares the view's tag with the one literal its
    // layout carries. Any other tag, including one with a different trailing number, throws
    // IllegalArgumentException, so a view is never bound by the class of another layout.
    switch(localizedLayoutId) {
      // The three loading layouts, numbers 1, 8 and 61, share one shape: two slots, a
      // LottieAnimationView at index 1, a ConstraintLayout root, and a constructor that receives
      // none of the mapped views.
      case  LAYOUT_DIALOGADLOADINGLAYOUT: {
        // The literal is the receiver of equals, so a non-null tag of any type is compared without
        // a ClassCastException. getDataBinder has already thrown for a null tag before this method
        // runs.
        if ("layout/dialog_ad_loading_layout_0".equals(tag)) {
          // mapBindings walks the tree under the root and returns an array of 2 entries, with the
          // root at index 0 and the other marked view at 1. The viewsWithIds table of the binding
          // class tells it where views identified by id belong.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, DialogAdLoadingLayoutBinding.viewsWithIds);
          // The cast checks that index 1 really is a LottieAnimationView. If the layout changes
          // that view's type, this line throws ClassCastException before any binding object
          // exists.
          LottieAnimationView lottie1 = (LottieAnimationView) bindings[1];
          // This constructor takes the component, the root and the int 0, and none of the mapped
          // views.
          DialogAdLoadingLayoutBinding binding = new DialogAdLoadingLayoutBinding(component, view, 0);
          // -1L has all 64 bits set, so every bit of the binding's dirtyFlags is on before the
          // binding is handed out.
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // The root's plain tag was cleared just above, after mapBindings and the tag check had
          // read it. setRootTag then links the root view to this binding so the library can find
          // the binding from the view.
          binding.setRootTag(view);
          // invalidateAll asks for a full rebind, so the views get values from the binding on its
          // next pass instead of keeping what the inflated layout gave them.
          binding.invalidateAll();
          return binding;
        }
        // The message is built from the tag actually received and the fixed text.
        // StringConcat.withPrefix takes the tag first and the text second.
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for dialog_ad_loading_layout is invalid. Received: "));
      }
      // This case builds DialogRewardBinding.
      case  LAYOUT_DIALOGADFREEENDTIPLAYOUT: {
        if ("layout/dialog_adfree_end_tip_layout_0".equals(tag)) {
          // No mapping happens in this branch: the root view and the component are passed, in that
          // order, to the binding's constructor, and the dirty flags, tag clearing and
          // invalidation seen in other cases are not done here.
          return new DialogRewardBinding(view, component);
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for dialog_adfree_end_tip_layout is invalid. Received: "));
      }
      case  LAYOUT_DIALOGADFREETIPLAYOUT: {
        if ("layout/dialog_adfree_tip_layout_0".equals(tag)) {
          // Same delegation as the case above. The view comes first and the component second,
          // which is the reverse of the constructors that take mapped views.
          return new DialogAdfreeTipLayoutBinding(view, component);
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for dialog_adfree_tip_layout is invalid. Received: "));
      }
      case  LAYOUT_DIALOGCHECKINGUIDELAYOUT: {
        if ("layout/dialog_check_in_guide_layout_0".equals(tag)) {
          // This case also delegates straight to the constructor after the tag check.
          return new DialogCheckInGuideLayoutBinding(view, component);
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for dialog_check_in_guide_layout is invalid. Received: "));
      }
      // Number 5 gathers 13 views, but only two reach the binding.
      case  LAYOUT_DIALOGCOUNTDOWNBOUNSLAYOUT: {
        if ("layout/dialog_countdown_bouns_layout_0".equals(tag)) {
          // The count 13 covers indices 0 to 12. It must be one more than the highest index read
          // below, or reading bindings[12] would throw ArrayIndexOutOfBoundsException.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null, DialogCountdownBounsLayoutBinding.viewsWithIds);
          FrameLayout frame12 = (FrameLayout) bindings[12];
          AppCompatImageView image8 = (AppCompatImageView) bindings[8];
          LinearLayout linear2 = (LinearLayout) bindings[2];
          AppCompatImageView image10 = (AppCompatImageView) bindings[10];
          AppCompatImageView image11 = (AppCompatImageView) bindings[11];
          LinearLayout linear4 = (LinearLayout) bindings[4];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          AppCompatImageView image5 = (AppCompatImageView) bindings[5];
          LinearLayout linear7 = (LinearLayout) bindings[7];
          AppCompatTextView text9 = (AppCompatTextView) bindings[9];
          // A Guideline is a view in the constraint layout library, so mapBindings can place it in
          // the array like any other marked view.
          Guideline guideline1 = (Guideline) bindings[1];
          NumberArtView numberArt6 = (NumberArtView) bindings[6];
          ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
          // Only the frame at index 12 and the root at index 0 reach the constructor. The root is
          // kept as the binding's rootLayout, which the line after next uses.
          DialogCountdownBounsLayoutBinding binding = new DialogCountdownBounsLayoutBinding(component, view, frame12, constraint0);
          binding.dirtyFlags = -1L;
          // Here the root's tag is cleared through rootLayout instead of a cast of bindings[0].
          // Both name the same view object, the one stored at index 0.
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for dialog_countdown_bouns_layout is invalid. Received: "));
      }
      case  LAYOUT_DIALOGHISTORYDELETELAYOUT: {
        if ("layout/dialog_history_delete_layout_0".equals(tag)) {
          // Five slots; the two texts at indices 3 and 4 are handed on. The image at 1 and the
          // text at 2 are only cast, and those casts still enforce the view types.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, DialogHistoryDeleteLayoutBinding.viewsWithIds);
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          AppCompatTextView text2 = (AppCompatTextView) bindings[2];
          // The arguments after the view follow the constructor's parameter order, text3 then
          // text4, which here also matches the index order.
          DialogHistoryDeleteLayoutBinding binding = new DialogHistoryDeleteLayoutBinding(component, view, text3, text4);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for dialog_history_delete_layout is invalid. Received: "));
      }
      case  LAYOUT_DIALOGKEEPREMINDLAYOUT: {
        if ("layout/dialog_keep_remind_layout_0".equals(tag)) {
          // Six slots; the linear layout at 1 and the plain ImageView at 4 are only cast, while
          // three views are handed on.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, DialogKeepRemindLayoutBinding.viewsWithIds);
          TextView text2 = (TextView) bindings[2];
          AppCompatImageView image5 = (AppCompatImageView) bindings[5];
          LinearLayout linear1 = (LinearLayout) bindings[1];
          TextView text3 = (TextView) bindings[3];
          ImageView image4 = (ImageView) bindings[4];
          // The arguments are index 2, then 5, then 3. The order follows the constructor's
          // parameters, not the array indices, so reordering them would put a view into the wrong
          // field.
          DialogKeepRemindLayoutBinding binding = new DialogKeepRemindLayoutBinding(component, view, text2, image5, text3);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for dialog_keep_remind_layout is invalid. Received: "));
      }
      case  LAYOUT_DIALOGLOADINGLAYOUT: {
        if ("layout/dialog_loading_layout_0".equals(tag)) {
          // The id table comes from LottieAnimationBinding, the same class this case builds, so
          // the mapping and the binding share one table.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, LottieAnimationBinding.viewsWithIds);
          LottieAnimationView lottie1 = (LottieAnimationView) bindings[1];
          LottieAnimationBinding binding = new LottieAnimationBinding(component, view, 0);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for dialog_loading_layout is invalid. Received: "));
      }
      case  LAYOUT_DIALOGNEWDRAMARECOMMENDLAYOUT: {
        if ("layout/dialog_new_drama_recommend_layout_0".equals(tag)) {
          // 18 slots, indices 0 to 17. Fourteen views go to the constructor; the linear layouts at
          // 6 and 12 and the image at 10 are only cast.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 18, null, DialogNewDramaRecommendLayoutBinding.viewsWithIds);
          AppCompatImageView image17 = (AppCompatImageView) bindings[17];
          AppCompatImageView image10 = (AppCompatImageView) bindings[10];
          LinearLayout linear13 = (LinearLayout) bindings[13];
          AppCompatImageView image14 = (AppCompatImageView) bindings[14];
          AppCompatTextView text15 = (AppCompatTextView) bindings[15];
          LinearLayout linear6 = (LinearLayout) bindings[6];
          TextView text8 = (TextView) bindings[8];
          AppCompatTextView text7 = (AppCompatTextView) bindings[7];
          LabelLayout label9 = (LabelLayout) bindings[9];
          LinearLayout linear12 = (LinearLayout) bindings[12];
          FrameLayout frame11 = (FrameLayout) bindings[11];
          LinearLayout linear16 = (LinearLayout) bindings[16];
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          AppCompatTextView text2 = (AppCompatTextView) bindings[2];
          // RecommendMedia3PlayViewPage is a custom view from this app's UI package. The cast
          // requires exactly that class or a subclass at index 5.
          RecommendMedia3PlayViewPage playPage5 = (RecommendMedia3PlayViewPage) bindings[5];
          // The fourteen arguments follow the constructor's parameter order, from image17 to
          // playPage5, which is not the index order. Any change to the layout's marked views must
          // keep this list and the constructor in step.
          DialogNewDramaRecommendLayoutBinding binding = new DialogNewDramaRecommendLayoutBinding(component, view, image17, linear13, image14, text15, text8, text7, label9, frame11,
              linear16, image4, image1, image3, text2, playPage5);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for dialog_new_drama_recommend_layout is invalid. Received: "));
      }
      case  LAYOUT_DIALOGNEWRECOMMENDCOLLECTLAYOUT: {
        if ("layout/dialog_new_recommend_collect_layout_0".equals(tag)) {
          // 12 slots. Nine views reach the constructor; the linear layouts at 3 and 6 are only
          // cast.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, DialogNewRecommendCollectLayoutBinding.viewsWithIds);
          ImageView image11 = (ImageView) bindings[11];
          LinearLayout linear7 = (LinearLayout) bindings[7];
          AppCompatImageView image8 = (AppCompatImageView) bindings[8];
          FontWeightTextView text9 = (FontWeightTextView) bindings[9];
          LinearLayout linear3 = (LinearLayout) bindings[3];
          TextView text5 = (TextView) bindings[5];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          LinearLayout linear6 = (LinearLayout) bindings[6];
          LinearLayout linear10 = (LinearLayout) bindings[10];
          AppCompatTextView text1 = (AppCompatTextView) bindings[1];
          RecommendMedia3PlayViewPage playPage2 = (RecommendMedia3PlayViewPage) bindings[2];
          // The argument order image11, linear7, image8 and so on is set by the constructor's
          // parameters, not by the indices.
          DialogNewRecommendCollectLayoutBinding binding = new DialogNewRecommendCollectLayoutBinding(component, view, image11, linear7, image8, text9, text5, text4, linear10, text1, playPage2);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for dialog_new_recommend_collect_layout is invalid. Received: "));
      }
      case  LAYOUT_DIALOGNOTENOUGHCOINUNLOCKLAYOUT: {
        if ("layout/dialog_not_enough_coin_unlock_layout_0".equals(tag)) {
          // Five slots. The constructor takes none of them, and the ConstraintLayout at index 1
          // and the root are cast only for their types and for clearing the root's tag.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, DialogNotEnoughCoinUnlockLayoutBinding.viewsWithIds);
          TextView text2 = (TextView) bindings[2];
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          ConstraintLayout constraint1 = (ConstraintLayout) bindings[1];
          TextView text3 = (TextView) bindings[3];
          DialogNotEnoughCoinUnlockLayoutBinding binding = new DialogNotEnoughCoinUnlockLayoutBinding(component, view, 0);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for dialog_not_enough_coin_unlock_layout is invalid. Received: "));
      }
      case  LAYOUT_DIALOGREWARDLAYOUT: {
        if ("layout/dialog_reward_layout_0".equals(tag)) {
          // Six slots with images at 1 and 5, texts at 2 and 4 and a linear layout at 3. None of
          // them is passed on.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, DialogRewardLayoutBinding.viewsWithIds);
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          AppCompatImageView image5 = (AppCompatImageView) bindings[5];
          AppCompatTextView text2 = (AppCompatTextView) bindings[2];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          LinearLayout linear3 = (LinearLayout) bindings[3];
          DialogRewardLayoutBinding binding = new DialogRewardLayoutBinding(component, view, 0);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for dialog_reward_layout is invalid. Received: "));
      }
      case  LAYOUT_DIALOGREWARDSTARMOBILAYOUT: {
        if ("layout/dialog_reward_starmobi_layout_0".equals(tag)) {
          // Nine slots, indices 0 to 8. Like the two reward-style cases above, the constructor
          // receives only the component, the root and 0.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, DialogRewardStarmobiLayoutBinding.viewsWithIds);
          AppCompatTextView text7 = (AppCompatTextView) bindings[7];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          AppCompatImageView image8 = (AppCompatImageView) bindings[8];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          LinearLayout linear4 = (LinearLayout) bindings[4];
          ImageView image1 = (ImageView) bindings[1];
          TextView text6 = (TextView) bindings[6];
          ImageView image2 = (ImageView) bindings[2];
          DialogRewardStarmobiLayoutBinding binding = new DialogRewardStarmobiLayoutBinding(component, view, 0);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for dialog_reward_starmobi_layout is invalid. Received: "));
      }
      case  LAYOUT_DIALOGREWARDUNLOCKDRAMALAYOUT: {
        if ("layout/dialog_reward_unlock_drama_layout_0".equals(tag)) {
          // Four slots. The linear layout at 1 is only cast, and the text at 2 and the linear
          // layout at 3 go to the constructor.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, DialogRewardUnlockDramaLayoutBinding.viewsWithIds);
          AppCompatTextView text2 = (AppCompatTextView) bindings[2];
          LinearLayout linear1 = (LinearLayout) bindings[1];
          LinearLayout linear3 = (LinearLayout) bindings[3];
          DialogRewardUnlockDramaLayoutBinding binding = new DialogRewardUnlockDramaLayoutBinding(component, view, text2, linear3);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for dialog_reward_unlock_drama_layout is invalid. Received: "));
      }
      case  LAYOUT_DIALOGSTARMOBIGETSUCCESSLAYOUT: {
        if ("layout/dialog_star_mobi_get_success_layout_0".equals(tag)) {
          // This has the same shape as dialog_not_enough_coin_unlock_layout: five slots with the
          // same view types at the same indices, and nothing passed to the constructor.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, DialogStarMobiGetSuccessLayoutBinding.viewsWithIds);
          TextView text2 = (TextView) bindings[2];
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          ConstraintLayout constraint1 = (ConstraintLayout) bindings[1];
          TextView text3 = (TextView) bindings[3];
          DialogStarMobiGetSuccessLayoutBinding binding = new DialogStarMobiGetSuccessLayoutBinding(component, view, 0);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for dialog_star_mobi_get_success_layout is invalid. Received: "));
      }
      case  LAYOUT_DIALOGWIDGETGUIDELAYOUT: {
        if ("layout/dialog_widget_guide_layout_0".equals(tag)) {
          // Five slots. The AppCompatTextView at 1 is only cast, and the two images and the text
          // at 2, 3 and 4 are handed on in index order.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, DialogWidgetGuideLayoutBinding.viewsWithIds);
          ImageView image2 = (ImageView) bindings[2];
          ImageView image3 = (ImageView) bindings[3];
          TextView text4 = (TextView) bindings[4];
          AppCompatTextView text1 = (AppCompatTextView) bindings[1];
          DialogWidgetGuideLayoutBinding binding = new DialogWidgetGuideLayoutBinding(component, view, image2, image3, text4);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for dialog_widget_guide_layout is invalid. Received: "));
      }
      case  LAYOUT_DRAMAPREVIEWLISTITEMLAYOUT: {
        // Number 17 builds BookItemBinding. Its root is a LinearLayoutCompat, not the
        // ConstraintLayout most cases here use.
        if ("layout/drama_preview_list_item_layout_0".equals(tag)) {
          // Six slots, with a RoundedImageView at index 2. None of the views is passed to the
          // constructor.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, BookItemBinding.viewsWithIds);
          ImageView image3 = (ImageView) bindings[3];
          ConstraintLayout constraint1 = (ConstraintLayout) bindings[1];
          RoundedImageView rounded2 = (RoundedImageView) bindings[2];
          TextView text5 = (TextView) bindings[5];
          TextView text4 = (TextView) bindings[4];
          BookItemBinding binding = new BookItemBinding(component, view, 0);
          binding.dirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for drama_preview_list_item_layout is invalid. Received: "));
      }
      // The player control overlay maps a media3 SubtitleView at index 2 and a VideoLoadingBarView
      // at index 5.
      case  LAYOUT_EXOPLAYCONTROLLAYOUT: {
        if ("layout/exoplay_control_layout_0".equals(tag)) {
          // Nine slots. Eight views go to the constructor, including the root, and the plain
          // ImageView at 4 is only cast.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, ExoplayControlLayoutBinding.viewsWithIds);
          SubtitleView subtitle2 = (SubtitleView) bindings[2];
          ConstraintLayout constraint6 = (ConstraintLayout) bindings[6];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          VideoLoadingBarView loadingBar5 = (VideoLoadingBarView) bindings[5];
          FrameLayout frame8 = (FrameLayout) bindings[8];
          AppCompatImageView image7 = (AppCompatImageView) bindings[7];
          FrameLayout frame1 = (FrameLayout) bindings[1];
          ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
          ImageView image4 = (ImageView) bindings[4];
          // The root constraint0 is the last argument and becomes rootLayout, which the
          // tag-clearing line below uses.
          ExoplayControlLayoutBinding binding = new ExoplayControlLayoutBinding(component, view, subtitle2, constraint6, image3, loadingBar5, frame8, image7, frame1, constraint0);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for exoplay_control_layout is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTHOMERANKLLAYOUT: {
        if ("layout/fragment_home_rankl_layout_0".equals(tag)) {
          // FragmentHomeRanklLayoutBinding receives the view and the component and does its own
          // setup.
          return new FragmentHomeRanklLayoutBinding(view, component);
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for fragment_home_rankl_layout is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPOINTSWALLLAYOUT: {
        if ("layout/fragment_points_wall_layout_0".equals(tag)) {
          // 25 slots, the largest array in this class, built as RewardPointsMembershipBinding. It
          // holds two checkboxes, two RecyclerViews, two nested ConstraintLayouts and many texts.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 25, null, RewardPointsMembershipBinding.viewsWithIds);
          AppCompatTextView text8 = (AppCompatTextView) bindings[8];
          ImageView image10 = (ImageView) bindings[10];
          LinearLayout linear11 = (LinearLayout) bindings[11];
          AppCompatCheckBox checkBox18 = (AppCompatCheckBox) bindings[18];
          TextView text17 = (TextView) bindings[17];
          LinearLayout linear5 = (LinearLayout) bindings[5];
          AppCompatImageView image6 = (AppCompatImageView) bindings[6];
          AppCompatTextView text7 = (AppCompatTextView) bindings[7];
          TextView text23 = (TextView) bindings[23];
          TextView text24 = (TextView) bindings[24];
          ConstraintLayout constraint19 = (ConstraintLayout) bindings[19];
          TextView text20 = (TextView) bindings[20];
          TextView text21 = (TextView) bindings[21];
          TextView text12 = (TextView) bindings[12];
          TextView text13 = (TextView) bindings[13];
          AppCompatTextView text1 = (AppCompatTextView) bindings[1];
          RecyclerView recycler4 = (RecyclerView) bindings[4];
          TextView text16 = (TextView) bindings[16];
          AppCompatCheckBox checkBox3 = (AppCompatCheckBox) bindings[3];
          TextView text2 = (TextView) bindings[2];
          TextView text15 = (TextView) bindings[15];
          RecyclerView recycler9 = (RecyclerView) bindings[9];
          TextView text14 = (TextView) bindings[14];
          ConstraintLayout constraint22 = (ConstraintLayout) bindings[22];
          // None of the 24 non-root views reaches the constructor. The root is cast to
          // NestedScrollView to clear its tag, so the layout's root must be that class or a
          // subclass.
          RewardPointsMembershipBinding binding = new RewardPointsMembershipBinding(component, view, 0);
          binding.dirtyFlags = -1L;
          ((NestedScrollView) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for fragment_points_wall_layout is invalid. Received: "));
      }
      case  LAYOUT_HOMELISTTYPEHISTORY: {
        if ("layout/home_list_type_history_0".equals(tag)) {
          // Four slots. The RecyclerView at 3 and the text at 2 go to the constructor; the text at
          // 1 is only cast.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, HomeListTypeHistoryBinding.viewsWithIds);
          RecyclerView recycler3 = (RecyclerView) bindings[3];
          AppCompatTextView text2 = (AppCompatTextView) bindings[2];
          AppCompatTextView text1 = (AppCompatTextView) bindings[1];
          HomeListTypeHistoryBinding binding = new HomeListTypeHistoryBinding(component, view, recycler3, text2);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for home_list_type_history is invalid. Received: "));
      }
      case  LAYOUT_HOMELISTTYPEHORIZONTAL: {
        if ("layout/home_list_type_horizontal_0".equals(tag)) {
          // This is the same constructor shape as the history case, a RecyclerView at 3 and a text
          // at 2, but the view at index 1 must be a LinearLayout.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, HomeListTypeHorizontalBinding.viewsWithIds);
          LinearLayout linear1 = (LinearLayout) bindings[1];
          RecyclerView recycler3 = (RecyclerView) bindings[3];
          TextView text2 = (TextView) bindings[2];
          HomeListTypeHorizontalBinding binding = new HomeListTypeHorizontalBinding(component, view, recycler3, text2);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for home_list_type_horizontal is invalid. Received: "));
      }
      case  LAYOUT_HOMELISTTYPEHORIZONTALGRID: {
        if ("layout/home_list_type_horizontal_grid_0".equals(tag)) {
          // Identical to the next case except for the binding class: index 1 must be a
          // LinearLayoutCompat, and the recycler and text are passed on.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, HomeListTypeHorizontalGridBinding.viewsWithIds);
          RecyclerView recycler3 = (RecyclerView) bindings[3];
          LinearLayoutCompat linear1 = (LinearLayoutCompat) bindings[1];
          TextView text2 = (TextView) bindings[2];
          HomeListTypeHorizontalGridBinding binding = new HomeListTypeHorizontalGridBinding(component, view, recycler3, text2);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for home_list_type_horizontal_grid is invalid. Received: "));
      }
      case  LAYOUT_HOMELISTTYPENEWGRIDLAYOUT: {
        if ("layout/home_list_type_new_grid_layout_0".equals(tag)) {
          // Same four slots and types as home_list_type_horizontal_grid.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, HomeListTypeNewGridLayoutBinding.viewsWithIds);
          RecyclerView recycler3 = (RecyclerView) bindings[3];
          LinearLayoutCompat linear1 = (LinearLayoutCompat) bindings[1];
          TextView text2 = (TextView) bindings[2];
          HomeListTypeNewGridLayoutBinding binding = new HomeListTypeNewGridLayoutBinding(component, view, recycler3, text2);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for home_list_type_new_grid_layout is invalid. Received: "));
      }
      case  LAYOUT_HOMELISTTYPENEWHORIZONTAL: {
        if ("layout/home_list_type_new_horizontal_0".equals(tag)) {
          // Only three slots: the RecyclerView sits at 2 and the title at 1, both handed to
          // HomeListTypeNewHorizontalBinding2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, HomeListTypeNewHorizontalBinding2.viewsWithIds);
          RecyclerView recycler2 = (RecyclerView) bindings[2];
          AppCompatTextView text1 = (AppCompatTextView) bindings[1];
          HomeListTypeNewHorizontalBinding2 binding = new HomeListTypeNewHorizontalBinding2(component, view, recycler2, text1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for home_list_type_new_horizontal is invalid. Received: "));
      }
      case  LAYOUT_HOMELISTTYPENEWRELEASE: {
        if ("layout/home_list_type_new_release_0".equals(tag)) {
          // Three slots with a RecyclerView at 2 and a LinearLayoutCompat at 1. The constructor
          // takes none of them.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, HomeListTypeNewReleaseBinding.viewsWithIds);
          RecyclerView recycler2 = (RecyclerView) bindings[2];
          LinearLayoutCompat linear1 = (LinearLayoutCompat) bindings[1];
          HomeListTypeNewReleaseBinding binding = new HomeListTypeNewReleaseBinding(component, view, 0);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for home_list_type_new_release is invalid. Received: "));
      }
      case  LAYOUT_HOMELISTTYPENEWTOP3: {
        if ("layout/home_list_type_new_top3_0".equals(tag)) {
          // Number 27 is built as RecyclerTitleBinding from the same four-slot shape as the two
          // grid cases above.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, RecyclerTitleBinding.viewsWithIds);
          RecyclerView recycler3 = (RecyclerView) bindings[3];
          LinearLayoutCompat linear1 = (LinearLayoutCompat) bindings[1];
          TextView text2 = (TextView) bindings[2];
          RecyclerTitleBinding binding = new RecyclerTitleBinding(component, view, recycler3, text2);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for home_list_type_new_top3 is invalid. Received: "));
      }
      case  LAYOUT_HOMELISTTYPENORMAL: {
        if ("layout/home_list_type_normal_0".equals(tag)) {
          // home_list_type_normal has exactly the same slots and types as
          // home_list_type_new_release and, like it, passes no views.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, HomeListTypeNormalBinding.viewsWithIds);
          RecyclerView recycler2 = (RecyclerView) bindings[2];
          LinearLayoutCompat linear1 = (LinearLayoutCompat) bindings[1];
          HomeListTypeNormalBinding binding = new HomeListTypeNormalBinding(component, view, 0);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for home_list_type_normal is invalid. Received: "));
      }
      case  LAYOUT_HOMELISTTYPERANK: {
        if ("layout/home_list_type_rank_0".equals(tag)) {
          // A TabLayout sits at index 1 and a RecyclerView at 2. Neither is passed to the
          // constructor.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, HomeListTypeRankBinding.viewsWithIds);
          RecyclerView recycler2 = (RecyclerView) bindings[2];
          TabLayout tabs1 = (TabLayout) bindings[1];
          HomeListTypeRankBinding binding = new HomeListTypeRankBinding(component, view, 0);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for home_list_type_rank is invalid. Received: "));
      }
      case  LAYOUT_HOMELISTTYPERECOMMEND: {
        if ("layout/home_list_type_recommend_0".equals(tag)) {
          // Six slots with a BannerViewPager at 2 and an IndicatorView at 5. The root at 0 is a
          // RelativeLayout, not a ConstraintLayout.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, HomeListTypeRecommendBinding.viewsWithIds);
          BannerViewPager banner2 = (BannerViewPager) bindings[2];
          ImageView image1 = (ImageView) bindings[1];
          IndicatorView indicator5 = (IndicatorView) bindings[5];
          ConstraintLayout constraint3 = (ConstraintLayout) bindings[3];
          ImageView image4 = (ImageView) bindings[4];
          RelativeLayout relative0 = (RelativeLayout) bindings[0];
          // The banner, the inner ConstraintLayout at 3 and the root are passed; both images and
          // the indicator are only cast.
          HomeListTypeRecommendBinding binding = new HomeListTypeRecommendBinding(component, view, banner2, constraint3, relative0);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for home_list_type_recommend is invalid. Received: "));
      }
      case  LAYOUT_HOMELISTTYPETOP: {
        if ("layout/home_list_type_top_0".equals(tag)) {
          // Eleven slots, indices 0 to 10. Only the banner at 3, the view at 8 and the text at 2
          // go to the constructor.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, HomeListTypeTopBinding.viewsWithIds);
          ConstraintLayout constraint4 = (ConstraintLayout) bindings[4];
          BannerViewPager banner3 = (BannerViewPager) bindings[3];
          // The cast to View accepts any view class at index 8, so this slot is the one place in
          // this case where the layout may change the widget type freely.
          View child8 = (View) bindings[8];
          TextView text7 = (TextView) bindings[7];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          ImageView image9 = (ImageView) bindings[9];
          LinearLayoutCompat linear1 = (LinearLayoutCompat) bindings[1];
          TextView text5 = (TextView) bindings[5];
          TextView text10 = (TextView) bindings[10];
          TextView text2 = (TextView) bindings[2];
          HomeListTypeTopBinding binding = new HomeListTypeTopBinding(component, view, banner3, child8, text2);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for home_list_type_top is invalid. Received: "));
      }
      case  LAYOUT_HOMESUBLABELLAYOUT: {
        if ("layout/home_sub_label_layout_0".equals(tag)) {
          // Two slots: the root FrameLayout at 0 and a text at 1.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, HomeSubLabelLayoutBinding.viewsWithIds);
          AppCompatTextView text1 = (AppCompatTextView) bindings[1];
          FrameLayout frame0 = (FrameLayout) bindings[0];
          // This constructor takes the view first and the component last, with the root frame and
          // the text in between. This order is shared with numbers 60 and 65.
          HomeSubLabelLayoutBinding binding = new HomeSubLabelLayoutBinding(view, frame0, text1, component);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for home_sub_label_layout is invalid. Received: "));
      }
      case  LAYOUT_HOMETYPEHISTORYITEMLAYOUT: {
        if ("layout/home_type_history_item_layout_0".equals(tag)) {
          // All five mapped views, the root included, are passed to the constructor, so every
          // marked view in this layout becomes a field of the binding.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, HomeTypeHistoryItemLayoutBinding.viewsWithIds);
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
          RoundedImageView rounded1 = (RoundedImageView) bindings[1];
          AppCompatTextView text2 = (AppCompatTextView) bindings[2];
          HomeTypeHistoryItemLayoutBinding binding = new HomeTypeHistoryItemLayoutBinding(component, view, image4, text3, constraint0, rounded1, text2);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for home_type_history_item_layout is invalid. Received: "));
      }
      case  LAYOUT_HOMETYPEHORIZONTALITEMLAYOUT: {
        if ("layout/home_type_horizontal_item_layout_0".equals(tag)) {
          // All four slots are passed on. The root ConstraintLayout becomes rootLayout and a
          // RoundedImageView sits at index 1.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, HomeTypeHorizontalItemLayoutBinding.viewsWithIds);
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
          RoundedImageView rounded1 = (RoundedImageView) bindings[1];
          AppCompatTextView text2 = (AppCompatTextView) bindings[2];
          HomeTypeHorizontalItemLayoutBinding binding = new HomeTypeHorizontalItemLayoutBinding(component, view, text3, constraint0, rounded1, text2);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for home_type_horizontal_item_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMALLLISTNORMALLAYOUT: {
        if ("layout/item_all_list_normal_layout_0".equals(tag)) {
          // Three slots, all passed: the root, a RoundedImageView at 1 and a text at 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ItemAllListNormalLayoutBinding.viewsWithIds);
          ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
          RoundedImageView rounded1 = (RoundedImageView) bindings[1];
          TextView text2 = (TextView) bindings[2];
          ItemAllListNormalLayoutBinding binding = new ItemAllListNormalLayoutBinding(component, view, constraint0, rounded1, text2);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for item_all_list_normal_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMCHECKINGUIDELAYOUT: {
        if ("layout/item_check_in_guide_layout_0".equals(tag)) {
          // ItemCheckInGuideLayoutBinding is built from the view and the component alone.
          return new ItemCheckInGuideLayoutBinding(view, component);
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for item_check_in_guide_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMCHECKINLAYOUT: {
        if ("layout/item_check_in_layout_0".equals(tag)) {
          // Five slots with a LinearLayout root. The inner LinearLayout at 1, two texts and an
          // image are only cast.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ItemCheckInLayoutBinding.viewsWithIds);
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          AppCompatTextView text2 = (AppCompatTextView) bindings[2];
          LinearLayout linear1 = (LinearLayout) bindings[1];
          ItemCheckInLayoutBinding binding = new ItemCheckInLayoutBinding(component, view, 0);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for item_check_in_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMDRAMADETAILLAYOUT: {
        if ("layout/item_drama_detail_layout_0".equals(tag)) {
          // Three slots; only the FrameLayout at 2 is handed on, and the image at 1 is only cast.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ItemDramaDetailLayoutBinding.viewsWithIds);
          FrameLayout frame2 = (FrameLayout) bindings[2];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          ItemDramaDetailLayoutBinding binding = new ItemDramaDetailLayoutBinding(component, view, frame2);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for item_drama_detail_layout is invalid. Received: "));
      }
      // Number 39 builds BookItemBinding2, whose name does not follow item_home_dubbed_layout.
      case  LAYOUT_ITEMHOMEDUBBEDLAYOUT: {
        if ("layout/item_home_dubbed_layout_0".equals(tag)) {
          // Nine slots. Every view except the root goes to the constructor, and the root
          // LinearLayout is cast only to clear its tag.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, BookItemBinding2.viewsWithIds);
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          LinearLayout linear7 = (LinearLayout) bindings[7];
          AppCompatTextView text8 = (AppCompatTextView) bindings[8];
          ConstraintLayout constraint1 = (ConstraintLayout) bindings[1];
          RoundedImageView rounded2 = (RoundedImageView) bindings[2];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          LinearLayout linear5 = (LinearLayout) bindings[5];
          BookItemBinding2 binding = new BookItemBinding2(component, view, text6, text3, linear7, text8, constraint1, rounded2, text4, linear5);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for item_home_dubbed_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMHOMEGRIDLAYOUT: {
        if ("layout/item_home_grid_layout_0".equals(tag)) {
          // Number 40 is built as HomeGridItemBinding. Of its seven slots, only the
          // ConstraintLayout at index 2 is left out of the constructor.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, HomeGridItemBinding.viewsWithIds);
          ConstraintLayout constraint2 = (ConstraintLayout) bindings[2];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatImageView image6 = (AppCompatImageView) bindings[6];
          // LabelLayout is a custom view from this app's views package. The cast requires that
          // class at index 4.
          LabelLayout label4 = (LabelLayout) bindings[4];
          ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
          RoundedImageView rounded1 = (RoundedImageView) bindings[1];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          HomeGridItemBinding binding = new HomeGridItemBinding(component, view, text5, image6, label4, constraint0, rounded1, text3);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for item_home_grid_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMHOMENEWBESTLAYOUT: {
        if ("layout/item_home_new_best_layout_0".equals(tag)) {
          // Eleven slots, every one of them passed to the constructor. The root at 0 becomes
          // rootLayout.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, ItemHomeNewBestLayoutBinding.viewsWithIds);
          AppCompatImageView image8 = (AppCompatImageView) bindings[8];
          LinearLayout linear7 = (LinearLayout) bindings[7];
          AppCompatTextView text9 = (AppCompatTextView) bindings[9];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          AppCompatImageView image10 = (AppCompatImageView) bindings[10];
          LinearLayout linear5 = (LinearLayout) bindings[5];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
          RoundedImageView rounded1 = (RoundedImageView) bindings[1];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          // The constructor's parameters follow neither index order nor type order: image8,
          // linear7, text9 and so on. The call must match that list exactly.
          ItemHomeNewBestLayoutBinding binding = new ItemHomeNewBestLayoutBinding(component, view, image8, linear7, text9, text4, image10, linear5, text6, constraint0,
              rounded1, text3, image2);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for item_home_new_best_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMHOMENEWBESTPARENTLAYOUT: {
        if ("layout/item_home_new_best_parent_layout_0".equals(tag)) {
          // All four slots go to the constructor: the RecyclerView at 3, the LinearLayout at 1,
          // the root and the title at 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ItemHomeNewBestParentLayoutBinding.viewsWithIds);
          RecyclerView recycler3 = (RecyclerView) bindings[3];
          LinearLayout linear1 = (LinearLayout) bindings[1];
          ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
          AppCompatTextView text2 = (AppCompatTextView) bindings[2];
          ItemHomeNewBestParentLayoutBinding binding = new ItemHomeNewBestParentLayoutBinding(component, view, recycler3, linear1, constraint0, text2);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for item_home_new_best_parent_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMHOMERECOMMENDLAYOUT: {
        if ("layout/item_home_recommend_layout_0".equals(tag)) {
          // Eleven slots, all passed. This is laid out like item_home_new_best_layout, but index 4
          // is a LinearLayout here, texts sit at 2 and 3, and there is no image at 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, ItemHomeRecommendLayoutBinding.viewsWithIds);
          AppCompatImageView image8 = (AppCompatImageView) bindings[8];
          LinearLayout linear7 = (LinearLayout) bindings[7];
          AppCompatTextView text9 = (AppCompatTextView) bindings[9];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          AppCompatImageView image10 = (AppCompatImageView) bindings[10];
          LinearLayout linear5 = (LinearLayout) bindings[5];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
          LinearLayout linear4 = (LinearLayout) bindings[4];
          RoundedImageView rounded1 = (RoundedImageView) bindings[1];
          AppCompatTextView text2 = (AppCompatTextView) bindings[2];
          ItemHomeRecommendLayoutBinding binding = new ItemHomeRecommendLayoutBinding(component, view, image8, linear7, text9, text3, image10, linear5, text6, constraint0,
              linear4, rounded1, text2);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for item_home_recommend_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMHOMERECOMMENDTYPELAYOUT: {
        if ("layout/item_home_recommend_type_layout_0".equals(tag)) {
          // Five slots with a BannerViewPager at 2 and an IndicatorView at 4. Only the image at
          // index 1 stays out of the constructor.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ItemHomeRecommendTypeLayoutBinding.viewsWithIds);
          BannerViewPager banner2 = (BannerViewPager) bindings[2];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          IndicatorView indicator4 = (IndicatorView) bindings[4];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
          ItemHomeRecommendTypeLayoutBinding binding = new ItemHomeRecommendTypeLayoutBinding(component, view, banner2, indicator4, image3, constraint0);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for item_home_recommend_type_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMHOMETYPEHORIZONTALLAYOUT: {
        if ("layout/item_home_type_horizontal_layout_0".equals(tag)) {
          // Number 45 is built as TitleListBinding. Its four views are only cast, and the
          // constructor receives none of them.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, TitleListBinding.viewsWithIds);
          LinearLayout linear1 = (LinearLayout) bindings[1];
          RecyclerView recycler3 = (RecyclerView) bindings[3];
          TextView text2 = (TextView) bindings[2];
          TitleListBinding binding = new TitleListBinding(component, view, 0);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for item_home_type_horizontal_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMNEWBANNERFORYOULAYOUT: {
        if ("layout/item_new_banner_foryou_layout_0".equals(tag)) {
          // RealtimeBlurView at 3 and MaterialCardView at 1 are only cast. The image at 2 and the
          // text at 4 are handed on.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ItemNewBannerForyouLayoutBinding.viewsWithIds);
          RealtimeBlurView blur3 = (RealtimeBlurView) bindings[3];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          MaterialCardView card1 = (MaterialCardView) bindings[1];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          ItemNewBannerForyouLayoutBinding binding = new ItemNewBannerForyouLayoutBinding(component, view, image2, text4);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for item_new_banner_foryou_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMRANKCONTENTLAYOUT: {
        if ("layout/item_rank_content_layout_0".equals(tag)) {
          // Eight slots with a LinearLayout root. The ConstraintLayout at 1 is only cast, and six
          // views go to the constructor.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, ItemRankContentLayoutBinding.viewsWithIds);
          AppCompatTextView text7 = (AppCompatTextView) bindings[7];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          ConstraintLayout constraint1 = (ConstraintLayout) bindings[1];
          RoundedImageView rounded2 = (RoundedImageView) bindings[2];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          LinearLayout linear6 = (LinearLayout) bindings[6];
          ItemRankContentLayoutBinding binding = new ItemRankContentLayoutBinding(component, view, text7, text4, rounded2, text5, image3, linear6);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for item_rank_content_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMRANKTITLELAYOUT: {
        if ("layout/item_rank_title_layout_0".equals(tag)) {
          // Two slots. The text at 1 is passed on, and the root at 0 must be a RelativeLayout for
          // the tag-clearing cast.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ItemRankTitleLayoutBinding.viewsWithIds);
          AppCompatTextView text1 = (AppCompatTextView) bindings[1];
          ItemRankTitleLayoutBinding binding = new ItemRankTitleLayoutBinding(component, view, text1);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for item_rank_title_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMRECOMMENDEXOPLAYLAYOUT: {
        if ("layout/item_recommend_exoplay_layout_0".equals(tag)) {
          // Five slots, all passed, including a media3 SubtitleView at 2 and a ShapeableImageView
          // at 3.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ItemRecommendExoplayLayoutBinding.viewsWithIds);
          SubtitleView subtitle2 = (SubtitleView) bindings[2];
          ShapeableImageView shapeable3 = (ShapeableImageView) bindings[3];
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          FrameLayout frame1 = (FrameLayout) bindings[1];
          ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
          ItemRecommendExoplayLayoutBinding binding = new ItemRecommendExoplayLayoutBinding(component, view, subtitle2, shapeable3, image4, frame1, constraint0);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for item_recommend_exoplay_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMSEARCHHEADRESULTLAYOUT: {
        if ("layout/item_search_head_result_layout_0".equals(tag)) {
          // Four slots, but only the root reaches the constructor. The two linear layouts and the
          // text are only cast.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ItemSearchHeadResultLayoutBinding.viewsWithIds);
          LinearLayout linear1 = (LinearLayout) bindings[1];
          ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
          LinearLayout linear2 = (LinearLayout) bindings[2];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          ItemSearchHeadResultLayoutBinding binding = new ItemSearchHeadResultLayoutBinding(component, view, constraint0);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for item_search_head_result_layout is invalid. Received: "));
      }
      default:
        // Numbers outside 1 to 50, and numbers inside that range without a case, return null.
        // getDataBinder only calls this method with numbers from 1 to 50.
        return null;
    }
  }

  /**
   * Builds the binding for one inflated root view. It returns null when layoutId is not in
   * layoutIds or no case matches. It throws RuntimeException for a missing tag and
   * IllegalArgumentException for a tag that does not belong to the layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id that was never put, which is why no local
    // number is 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only registered layouts go further. Any other id skips straight to the final return null
    // without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed to createFirstGroupBinding or compared inside the
      // switch below.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws a plain RuntimeException, which differs from the
        // IllegalArgumentException the cases throw for a tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50
      int group = (localizedLayoutId - 1) / 50;
      // Worked example: local number 50 gives (50 - 1) / 50 = 0 and goes to
      // createFirstGroupBinding. 51 gives 1 and enters the switch below. Any number of 101 or more
      // would give 2 or higher, which neither branch handles.
      if (group == 0) {
        return createFirstGroupBinding(component, view, localizedLayoutId, tag);
      }
      if (group == 1) {
        // This switch only lists numbers 51 to 76. A number from the first group never reaches it,
        // because group 0 has already returned above.
        switch(localizedLayoutId) {
          case  LAYOUT_ITEMSEARCHHEADTOPSEARCHLAYOUT: {
            if ("layout/item_search_head_top_search_layout_0".equals(tag)) {
              // Four slots, but only the root becomes part of the binding. The linear layout,
              // image and text are cast for their types.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ItemSearchHeadTopSearchLayoutBinding.viewsWithIds);
              ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
              LinearLayout linear1 = (LinearLayout) bindings[1];
              AppCompatImageView image2 = (AppCompatImageView) bindings[2];
              AppCompatTextView text3 = (AppCompatTextView) bindings[3];
              ItemSearchHeadTopSearchLayoutBinding binding = new ItemSearchHeadTopSearchLayoutBinding(component, view, constraint0);
              binding.dirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for item_search_head_top_search_layout is invalid. Received: "));
          }
          case  LAYOUT_ITEMSEARCHHEADTRENDINGLAYOUT: {
            if ("layout/item_search_head_trending_layout_0".equals(tag)) {
              // Eleven slots with a LinearLayout root. Seven views go to the constructor; the
              // LinearLayout at 1, the image at 2 and the text at 3 are only cast.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, ItemSearchHeadTrendingLayoutBinding.viewsWithIds);
              AppCompatImageView image4 = (AppCompatImageView) bindings[4];
              ConstraintLayout constraint6 = (ConstraintLayout) bindings[6];
              AppCompatTextView text7 = (AppCompatTextView) bindings[7];
              AppCompatTextView text8 = (AppCompatTextView) bindings[8];
              AppCompatTextView text9 = (AppCompatTextView) bindings[9];
              AppCompatTextView text10 = (AppCompatTextView) bindings[10];
              AppCompatImageView image5 = (AppCompatImageView) bindings[5];
              LinearLayout linear1 = (LinearLayout) bindings[1];
              AppCompatImageView image2 = (AppCompatImageView) bindings[2];
              AppCompatTextView text3 = (AppCompatTextView) bindings[3];
              ItemSearchHeadTrendingLayoutBinding binding = new ItemSearchHeadTrendingLayoutBinding(component, view, image4, constraint6, text7, text8, text9, text10, image5);
              binding.dirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for item_search_head_trending_layout is invalid. Received: "));
          }
          case  LAYOUT_ITEMSEARCHHISTORYLAYOUT: {
            if ("layout/item_search_history_layout_0".equals(tag)) {
              // ItemSearchHistoryLayoutBinding gets the view and the component, and this branch
              // does no mapping of its own.
              return new ItemSearchHistoryLayoutBinding(view, component);
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for item_search_history_layout is invalid. Received: "));
          }
          case  LAYOUT_ITEMSEARCHRESULTFORBLAYOUT: {
            if ("layout/item_search_result_for_b_layout_0".equals(tag)) {
              // Nine slots with a LinearLayout root. The ConstraintLayout at 1 is only cast, and
              // seven views go to the constructor.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, ItemSearchResultForBLayoutBinding.viewsWithIds);
              AppCompatTextView text6 = (AppCompatTextView) bindings[6];
              LinearLayout linear7 = (LinearLayout) bindings[7];
              AppCompatTextView text8 = (AppCompatTextView) bindings[8];
              ConstraintLayout constraint1 = (ConstraintLayout) bindings[1];
              RoundedImageView rounded2 = (RoundedImageView) bindings[2];
              AppCompatTextView text4 = (AppCompatTextView) bindings[4];
              AppCompatImageView image3 = (AppCompatImageView) bindings[3];
              LinearLayout linear5 = (LinearLayout) bindings[5];
              ItemSearchResultForBLayoutBinding binding = new ItemSearchResultForBLayoutBinding(component, view, text6, linear7, text8, rounded2, text4, image3, linear5);
              binding.dirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for item_search_result_for_b_layout is invalid. Received: "));
          }
          case  LAYOUT_ITEMSEARCHRESULTSUGGESTLAYOUT: {
            if ("layout/item_search_result_suggest_layout_0".equals(tag)) {
              // Five slots. The ConstraintLayout at 1 is only cast, and the rounded image, the
              // text and the linear layout at 2 to 4 are passed in index order.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ItemSearchResultSuggestLayoutBinding.viewsWithIds);
              ConstraintLayout constraint1 = (ConstraintLayout) bindings[1];
              RoundedImageView rounded2 = (RoundedImageView) bindings[2];
              AppCompatTextView text3 = (AppCompatTextView) bindings[3];
              LinearLayout linear4 = (LinearLayout) bindings[4];
              ItemSearchResultSuggestLayoutBinding binding = new ItemSearchResultSuggestLayoutBinding(component, view, rounded2, text3, linear4);
              binding.dirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for item_search_result_suggest_layout is invalid. Received: "));
          }
          case  LAYOUT_LANGUAGELISTITEMLAYOUT: {
            if ("layout/language_list_item_layout_0".equals(tag)) {
              // Four slots, all passed, with a RelativeLayout root. Images sit at 1 and 3 and a
              // text at 2.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, LanguageListItemLayoutBinding.viewsWithIds);
              ImageView image1 = (ImageView) bindings[1];
              AppCompatTextView text2 = (AppCompatTextView) bindings[2];
              RelativeLayout relative0 = (RelativeLayout) bindings[0];
              ImageView image3 = (ImageView) bindings[3];
              LanguageListItemLayoutBinding binding = new LanguageListItemLayoutBinding(component, view, image1, text2, relative0, image3);
              binding.dirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for language_list_item_layout is invalid. Received: "));
          }
          case  LAYOUT_MYCOLLECTLISTITEMLAYOUT: {
            if ("layout/my_collect_list_item_layout_0".equals(tag)) {
              // Seven slots with a LinearLayoutCompat root. The texts at 5 and 6 are only cast.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, MyCollectListItemLayoutBinding.viewsWithIds);
              TextView text4 = (TextView) bindings[4];
              AppCompatTextView text5 = (AppCompatTextView) bindings[5];
              ConstraintLayout constraint1 = (ConstraintLayout) bindings[1];
              RoundedImageView rounded2 = (RoundedImageView) bindings[2];
              AppCompatTextView text3 = (AppCompatTextView) bindings[3];
              TextView text6 = (TextView) bindings[6];
              // Four views go to the constructor in the order text4, constraint1, rounded2, text3.
              MyCollectListItemLayoutBinding binding = new MyCollectListItemLayoutBinding(component, view, text4, constraint1, rounded2, text3);
              binding.dirtyFlags = -1L;
              ((LinearLayoutCompat) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for my_collect_list_item_layout is invalid. Received: "));
          }
          case  LAYOUT_MYHISTORYLISTITEMLAYOUT: {
            if ("layout/my_history_list_item_layout_0".equals(tag)) {
              // Same seven-slot layout family as the collect list item, but here the image at 6 is
              // passed and only the text at 5 is left out.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, MyHistoryListItemLayoutBinding.viewsWithIds);
              TextView text4 = (TextView) bindings[4];
              AppCompatImageView image6 = (AppCompatImageView) bindings[6];
              AppCompatTextView text5 = (AppCompatTextView) bindings[5];
              ConstraintLayout constraint1 = (ConstraintLayout) bindings[1];
              RoundedImageView rounded2 = (RoundedImageView) bindings[2];
              AppCompatTextView text3 = (AppCompatTextView) bindings[3];
              MyHistoryListItemLayoutBinding binding = new MyHistoryListItemLayoutBinding(component, view, text4, image6, constraint1, rounded2, text3);
              binding.dirtyFlags = -1L;
              ((LinearLayoutCompat) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for my_history_list_item_layout is invalid. Received: "));
          }
          case  LAYOUT_PROVIDEEMPTYLAYOUT: {
            if ("layout/provide_empty_layout_0".equals(tag)) {
              // With a count of 1 and no id table, mapBindings fills only index 0, the root, which
              // must be an androidx.legacy Space. That Space is passed to the constructor as the
              // root.
              Space space = (Space) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
              ProvideEmptyLayoutBinding binding = new ProvideEmptyLayoutBinding(component, view, space);
              binding.dirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for provide_empty_layout is invalid. Received: "));
          }
          case  LAYOUT_RECOMMBACKSUBTAGLABELLAYOUT: {
            if ("layout/recomm_back_sub_tag_label_layout_0".equals(tag)) {
              // Two slots with a FrameLayout root and a text at 1. Like numbers 32 and 65, the
              // constructor takes the view first and the component last.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, RecommBackSubTagLabelLayoutBinding.viewsWithIds);
              AppCompatTextView text1 = (AppCompatTextView) bindings[1];
              FrameLayout frame0 = (FrameLayout) bindings[0];
              RecommBackSubTagLabelLayoutBinding binding = new RecommBackSubTagLabelLayoutBinding(view, frame0, text1, component);
              binding.dirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for recomm_back_sub_tag_label_layout is invalid. Received: "));
          }
          case  LAYOUT_REWARDDIALOGLOADINGLAYOUT: {
            if ("layout/reward_dialog_loading_layout_0".equals(tag)) {
              // Same shape as the other two loading layouts: two slots, a LottieAnimationView at
              // 1, and nothing passed to the constructor.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, RewardDialogLoadingLayoutBinding.viewsWithIds);
              LottieAnimationView lottie1 = (LottieAnimationView) bindings[1];
              RewardDialogLoadingLayoutBinding binding = new RewardDialogLoadingLayoutBinding(component, view, 0);
              binding.dirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for reward_dialog_loading_layout is invalid. Received: "));
          }
          case  LAYOUT_REWARDRECORDITEMDETAIL: {
            if ("layout/reward_record_item_detail_0".equals(tag)) {
              // Five slots: four TextViews and a ConstraintLayout root.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, RewardRecordItemDetailBinding.viewsWithIds);
              TextView text2 = (TextView) bindings[2];
              TextView text3 = (TextView) bindings[3];
              TextView text1 = (TextView) bindings[1];
              TextView text4 = (TextView) bindings[4];
              // The four texts are passed as index 2, 3, 1 and then 4, following the constructor's
              // parameter order.
              RewardRecordItemDetailBinding binding = new RewardRecordItemDetailBinding(component, view, text2, text3, text1, text4);
              binding.dirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for reward_record_item_detail is invalid. Received: "));
          }
          case  LAYOUT_STUBEMPTYORLOADINGLAYOUT: {
            if ("layout/stub_empty_or_loading_layout_0".equals(tag)) {
              // StubEmptyOrLoadingLayoutBinding is built from the view and the component without
              // mapping here.
              return new StubEmptyOrLoadingLayoutBinding(view, component);
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for stub_empty_or_loading_layout is invalid. Received: "));
          }
          case  LAYOUT_STUBEMPTYORREFRESHLAYOUT: {
            if ("layout/stub_empty_or_refresh_layout_0".equals(tag)) {
              // Two slots. The LinearLayoutCompat root is passed on as rootLayout, and the text at
              // 1 is only cast.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, StubEmptyOrRefreshLayoutBinding.viewsWithIds);
              LinearLayoutCompat linear0 = (LinearLayoutCompat) bindings[0];
              TextView text1 = (TextView) bindings[1];
              StubEmptyOrRefreshLayoutBinding binding = new StubEmptyOrRefreshLayoutBinding(component, view, linear0);
              binding.dirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for stub_empty_or_refresh_layout is invalid. Received: "));
          }
          case  LAYOUT_SUBTAGLABELLAYOUT: {
            if ("layout/sub_tag_label_layout_0".equals(tag)) {
              // Same two-slot shape and constructor argument order as home_sub_label_layout.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, SubTagLabelLayoutBinding.viewsWithIds);
              AppCompatTextView text1 = (AppCompatTextView) bindings[1];
              FrameLayout frame0 = (FrameLayout) bindings[0];
              SubTagLabelLayoutBinding binding = new SubTagLabelLayoutBinding(view, frame0, text1, component);
              binding.dirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for sub_tag_label_layout is invalid. Received: "));
          }
          case  LAYOUT_SUBTAGLABELWITHICONLAYOUT: {
            if ("layout/sub_tag_label_with_icon_layout_0".equals(tag)) {
              // SubTagLabelWithIconLayoutBinding receives the view and the component and does its
              // own setup.
              return new SubTagLabelWithIconLayoutBinding(view, component);
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for sub_tag_label_with_icon_layout is invalid. Received: "));
          }
          case  LAYOUT_TAGLABELLAYOUT: {
            if ("layout/tag_label_layout_0".equals(tag)) {
              // Three slots. The image at 2 is only cast, and the root frame and the text at 1 are
              // passed with the view first and the component last.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, TagLabelLayoutBinding.viewsWithIds);
              FrameLayout frame0 = (FrameLayout) bindings[0];
              AppCompatImageView image2 = (AppCompatImageView) bindings[2];
              AppCompatTextView text1 = (AppCompatTextView) bindings[1];
              TagLabelLayoutBinding binding = new TagLabelLayoutBinding(view, frame0, text1, component);
              binding.dirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for tag_label_layout is invalid. Received: "));
          }
          case  LAYOUT_VIDEOGRIDITEMEPISODE: {
            if ("layout/video_grid_item_episode_0".equals(tag)) {
              // Four slots with a LottieAnimationView at 3. The image at 2 is only cast, and the
              // Lottie view, the root and the text go to the constructor.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, VideoGridItemEpisodeBinding.viewsWithIds);
              LottieAnimationView lottie3 = (LottieAnimationView) bindings[3];
              ImageView image2 = (ImageView) bindings[2];
              ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
              AppCompatTextView text1 = (AppCompatTextView) bindings[1];
              VideoGridItemEpisodeBinding binding = new VideoGridItemEpisodeBinding(component, view, lottie3, constraint0, text1);
              binding.dirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for video_grid_item_episode is invalid. Received: "));
          }
          case  LAYOUT_VIDEOITEMEPISODE: {
            if ("layout/video_item_episode_0".equals(tag)) {
              // Two slots; only the root is passed, and the text at 1 is only cast.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, VideoItemEpisodeBinding.viewsWithIds);
              ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
              AppCompatTextView text1 = (AppCompatTextView) bindings[1];
              VideoItemEpisodeBinding binding = new VideoItemEpisodeBinding(component, view, constraint0);
              binding.dirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for video_item_episode is invalid. Received: "));
          }
          case  LAYOUT_VIDEOLISTDIVIDERITEMLAYOUT: {
            if ("layout/video_list_divider_item_layout_0".equals(tag)) {
              // Four slots with a LinearLayoutCompat root. The inner LinearLayoutCompat at 1 is
              // only cast, and the image at 2 and the text at 3 are passed.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, VideoListDividerItemLayoutBinding.viewsWithIds);
              ImageView image2 = (ImageView) bindings[2];
              LinearLayoutCompat linear1 = (LinearLayoutCompat) bindings[1];
              TextView text3 = (TextView) bindings[3];
              VideoListDividerItemLayoutBinding binding = new VideoListDividerItemLayoutBinding(component, view, image2, text3);
              binding.dirtyFlags = -1L;
              ((LinearLayoutCompat) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for video_list_divider_item_layout is invalid. Received: "));
          }
          case  LAYOUT_VIDEOLISTEXOPLAYCONTROLLAYOUT: {
            if ("layout/video_list_exoplay_control_layout_0".equals(tag)) {
              // Sixteen slots, indices 0 to 15, for the list player controls. Fourteen views go to
              // the constructor; the images at 10 and 12 are only cast.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null, VideoListExoplayControlLayoutBinding.viewsWithIds);
              LinearLayout linear5 = (LinearLayout) bindings[5];
              SubtitleView subtitle2 = (SubtitleView) bindings[2];
              TextView text9 = (TextView) bindings[9];
              ImageView image4 = (ImageView) bindings[4];
              ConstraintLayout constraint14 = (ConstraintLayout) bindings[14];
              AppCompatImageView image3 = (AppCompatImageView) bindings[3];
              TextView text11 = (TextView) bindings[11];
              ConstraintLayout constraint8 = (ConstraintLayout) bindings[8];
              ImageView image10 = (ImageView) bindings[10];
              ImageView image12 = (ImageView) bindings[12];
              VideoLoadingBarView loadingBar13 = (VideoLoadingBarView) bindings[13];
              AppCompatImageView image15 = (AppCompatImageView) bindings[15];
              FrameLayout frame1 = (FrameLayout) bindings[1];
              // VideoSeekBar is a custom view from this app's views package. It must sit at index
              // 7.
              VideoSeekBar seekBar7 = (VideoSeekBar) bindings[7];
              ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
              AppCompatTextView text6 = (AppCompatTextView) bindings[6];
              // The argument order linear5, subtitle2, text9 and so on follows the constructor's
              // parameters. Fourteen arguments after the view must line up with them one for one.
              VideoListExoplayControlLayoutBinding binding = new VideoListExoplayControlLayoutBinding(component, view, linear5, subtitle2, text9, image4, constraint14, image3, text11,
                  constraint8, loadingBar13, image15, frame1, seekBar7, constraint0, text6);
              binding.dirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for video_list_exoplay_control_layout is invalid. Received: "));
          }
          case  LAYOUT_VIDEOLISTHORIZONTALITEMLAYOUT: {
            if ("layout/video_list_horizontal_item_layout_0".equals(tag)) {
              // Six slots, all passed. Indices 1 and 3 are cast to plain View, so any widget class
              // is accepted there.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, VideoListHorizontalItemLayoutBinding.viewsWithIds);
              AppCompatTextView text5 = (AppCompatTextView) bindings[5];
              View child1 = (View) bindings[1];
              View child3 = (View) bindings[3];
              ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
              RoundedImageView rounded2 = (RoundedImageView) bindings[2];
              AppCompatTextView text4 = (AppCompatTextView) bindings[4];
              VideoListHorizontalItemLayoutBinding binding = new VideoListHorizontalItemLayoutBinding(component, view, text5, child1, child3, constraint0, rounded2, text4);
              binding.dirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for video_list_horizontal_item_layout is invalid. Received: "));
          }
          case  LAYOUT_VIDEOLISTITEMLAYOUT: {
            if ("layout/video_list_item_layout_0".equals(tag)) {
              // Six slots with a LinearLayoutCompat root. The constructor gets none of the five
              // inner views.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, VideoListItemLayoutBinding.viewsWithIds);
              TextView text5 = (TextView) bindings[5];
              ConstraintLayout constraint1 = (ConstraintLayout) bindings[1];
              RoundedImageView rounded2 = (RoundedImageView) bindings[2];
              TextView text4 = (TextView) bindings[4];
              TextView text3 = (TextView) bindings[3];
              VideoListItemLayoutBinding binding = new VideoListItemLayoutBinding(component, view, 0);
              binding.dirtyFlags = -1L;
              ((LinearLayoutCompat) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for video_list_item_layout is invalid. Received: "));
          }
          case  LAYOUT_VIDEOLISTNEWRELEASEITEMLAYOUT: {
            if ("layout/video_list_new_release_item_layout_0".equals(tag)) {
              // Twelve slots with a CardView at 2. The ConstraintLayouts at 3 and 7 and the card
              // are only cast, and nine views are passed.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, VideoListNewReleaseItemLayoutBinding.viewsWithIds);
              ConstraintLayout constraint3 = (ConstraintLayout) bindings[3];
              CardView card2 = (CardView) bindings[2];
              ConstraintLayout constraint7 = (ConstraintLayout) bindings[7];
              AppCompatTextView text11 = (AppCompatTextView) bindings[11];
              AppCompatTextView text9 = (AppCompatTextView) bindings[9];
              ImageView image5 = (ImageView) bindings[5];
              ImageView image1 = (ImageView) bindings[1];
              LabelLayout label10 = (LabelLayout) bindings[10];
              ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
              AppCompatImageView image4 = (AppCompatImageView) bindings[4];
              AppCompatTextView text8 = (AppCompatTextView) bindings[8];
              TextView text6 = (TextView) bindings[6];
              VideoListNewReleaseItemLayoutBinding binding = new VideoListNewReleaseItemLayoutBinding(component, view, text11, text9, image5, image1, label10, constraint0, image4,
                  text8, text6);
              binding.dirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for video_list_new_release_item_layout is invalid. Received: "));
          }
          case  LAYOUT_VIDEOLISTNORMALITEMLAYOUT: {
            if ("layout/video_list_normal_item_layout_0".equals(tag)) {
              // Three slots; only the root becomes part of the binding, while the rounded image
              // and the text are cast for their types.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, VideoListNormalItemLayoutBinding.viewsWithIds);
              ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
              RoundedImageView rounded1 = (RoundedImageView) bindings[1];
              TextView text2 = (TextView) bindings[2];
              VideoListNormalItemLayoutBinding binding = new VideoListNormalItemLayoutBinding(component, view, constraint0);
              binding.dirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for video_list_normal_item_layout is invalid. Received: "));
          }
          case  LAYOUT_VIDEOSEEKBARVIEWLAYOUT: {
            if ("layout/video_seekbar_view_layout_0".equals(tag)) {
              // Four slots with two AppCompatSeekBars at 2 and 3 and a text at 1.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, VideoSeekbarViewLayoutBinding.viewsWithIds);
              AppCompatTextView text1 = (AppCompatTextView) bindings[1];
              AppCompatSeekBar seekBar3 = (AppCompatSeekBar) bindings[3];
              AppCompatSeekBar seekBar2 = (AppCompatSeekBar) bindings[2];
              // The seek bar at index 3 is passed before the one at index 2. Swapping them would
              // put each bar into the other's field.
              VideoSeekbarViewLayoutBinding binding = new VideoSeekbarViewLayoutBinding(component, view, text1, seekBar3, seekBar2);
              binding.dirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(StringConcat.withPrefix(tag, "The tag for video_seekbar_view_layout is invalid. Received: "));
          }
          default:
            // An unmatched number in group 1 leaves the switch and reaches the shared return null
            // below.
            break;
        }
      }
    }
    // Reached when layoutId is not registered, when the group is 2 or higher, or when the group-1
    // switch has no case. Callers get null rather than an exception.
    return null;
  }

  /**
   * This variant takes several root views for one layout. Every path through it returns null or
   * throws, so no binding is ever built from a views array here.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before layoutIds is consulted, so views[0] below is
    // always safe to read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A registered layout whose first view has no tag
      // throws the same RuntimeException as the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unregistered layouts and for registered ones whose first view has a tag.
    return null;
  }

  /**
   * Turns a layout tag string into its layout resource id, with 0 meaning unknown. That is the
   * same convention the SparseIntArray lookup in getDataBinder relies on.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag gives 0 without touching the lookup table.
      return 0;
    }
    // LayoutIdLookup.keys is searched with the whole tag string as the key, and the result is cast
    // to Integer.
    Integer tmpVal = (Integer) LayoutIdLookup.keys.get(tag);
    // A miss gives 0. A hit is unboxed to its int value.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name stored in BrLookup.keys for a binding id. The value is cast to String and
   * returned as is, so an id with no entry gives null.
   */
  @Override
  public final String convertBrIdToString(int localizedId) {
    String tmpVal = (String) BrLookup.keys.get(localizedId);
    return tmpVal;
  }

  /**
   * Lists two more DataBinderMapper instances: the base adapters mapper of the data binding
   * library and the mapper from the package whose R class supplies the layout ids above.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of capacity 2 and new mapper instances, so callers may keep or
    // change the returned list without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.teltavik.estory.free.reader.dreame.gp.us.DataBinderMapperImpl());
    return result;
  }
}
