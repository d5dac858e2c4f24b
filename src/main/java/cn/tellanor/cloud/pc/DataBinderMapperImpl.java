/*
 * Turns a layout resource id plus an inflated root view into the matching ViewDataBinding for this
 * package's layouts, and answers the reverse lookups a DataBinderMapper must serve. A static
 * SparseIntArray converts each R.layout id to a dense internal id from 1 to 136. getDataBinder
 * splits that range into blocks of 50 and passes the id to one of three switch helpers, which
 * compare the root view's tag with the layout's expected tag before constructing the binding. Two
 * nested holder classes keep the tag-to-layout-id and variable-id-to-name tables, and
 * collectDependencies lists three further mappers. Every table is static and filled once, at class
 * initialization.
 */
package cn.tellanor.cloud.pc;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cn.tellanor.cloud.pc.databinding.ActivityAboutBindingImpl;
import cn.tellanor.cloud.pc.databinding.ActivityBindBindingImpl;
import cn.tellanor.cloud.pc.databinding.ActivityChangepwdAuthBindingImpl;
import cn.tellanor.cloud.pc.databinding.ActivityCloudPcChooseConfigBindingImpl;
import cn.tellanor.cloud.pc.databinding.ActivityCloudPcDetailBindingImpl;
import cn.tellanor.cloud.pc.databinding.ActivityCouponPackageInvalidBindingImpl;
import cn.tellanor.cloud.pc.databinding.ActivityGamepadListBindingImpl;
import cn.tellanor.cloud.pc.databinding.ActivityHomeTabsBindingImpl;
import cn.tellanor.cloud.pc.databinding.ActivityInitBindingImpl;
import cn.tellanor.cloud.pc.databinding.ActivityLoginBindingImpl;
import cn.tellanor.cloud.pc.databinding.ActivityLoginNewBindingImpl;
import cn.tellanor.cloud.pc.databinding.ActivityMainBindingImpl;
import cn.tellanor.cloud.pc.databinding.ActivityMyBalanceBindingImpl;
import cn.tellanor.cloud.pc.databinding.ActivityMyEditBindingImpl;
import cn.tellanor.cloud.pc.databinding.ActivityMyMsgBindingImpl;
import cn.tellanor.cloud.pc.databinding.ActivityMyMsgDetailBindingImpl;
import cn.tellanor.cloud.pc.databinding.ActivityMyMsgListBindingImpl;
import cn.tellanor.cloud.pc.databinding.ActivityPcRegionSpeedTestBindingImpl;
import cn.tellanor.cloud.pc.databinding.ActivityPcRunningBindingImpl;
import cn.tellanor.cloud.pc.databinding.ActivityRegisterBindingImpl;
import cn.tellanor.cloud.pc.databinding.ActivitySetPwdBindingImpl;
import cn.tellanor.cloud.pc.databinding.ActivitySettingBindingImpl;
import cn.tellanor.cloud.pc.databinding.ActivityWebviewBindingImpl;
import cn.tellanor.cloud.pc.databinding.DialogChooseRegionPopBindingImpl;
import cn.tellanor.cloud.pc.databinding.DialogEditVirtualpadPopBindingImpl;
import cn.tellanor.cloud.pc.databinding.DialogExitPopBindingImpl;
import cn.tellanor.cloud.pc.databinding.DialogFragmentBindBindingImpl;
import cn.tellanor.cloud.pc.databinding.DialogGameingVirtualMoreSetBindingImpl;
import cn.tellanor.cloud.pc.databinding.DialogKeyboardBindingImpl;
import cn.tellanor.cloud.pc.databinding.DialogPaytypelistBindingImpl;
import cn.tellanor.cloud.pc.databinding.DialogPcRunningQueueBindingImpl;
import cn.tellanor.cloud.pc.databinding.DialogRecoveryVirtualPadBindingImpl;
import cn.tellanor.cloud.pc.databinding.DialogReportBindingImpl;
import cn.tellanor.cloud.pc.databinding.DialogShareListBindingImpl;
import cn.tellanor.cloud.pc.databinding.DialogViewVideoMoreBindingImpl;
import cn.tellanor.cloud.pc.databinding.DialogVirtualFunctionBindingImpl;
import cn.tellanor.cloud.pc.databinding.DialogVirtualMoreSetBindingImpl;
import cn.tellanor.cloud.pc.databinding.DialogVirtualSaveAsBindingImpl;
import cn.tellanor.cloud.pc.databinding.DlActivityPcKeyboardDemoBindingImpl;
import cn.tellanor.cloud.pc.databinding.DlViewPcKeyboardDemoBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentAboutBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentCloudPcDetailBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentDialogPcHelpBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentDialogPcRunningConfigBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentDialogPcRunningConfigSetBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentDialogPcRunningConfigUsestatusBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentDialogPcRunningKeyboardBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentDialogPcRunningOffTipBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentDialogPcRunningTimmerBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentFeedbackBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentFeedbackitemListBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentFindpwdBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentFindpwdSetpwdBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentGameListBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentGameQueueInfoBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentGameQueueProgressBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentGameQueueTestProgressBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentHomeBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentHomeRecommendBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentHomeTabBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentImageBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentLoginactivityLoginBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentLoginactivityRegisterBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentLoginusecodeBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentMyBalanceHistoryBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentPayhistoryBaseBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentPcRegionSpeedTestBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentPidlogBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentRegisterBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentRegisterVerifycurrentBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentRegisterbindBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentSetListBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentSettingBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentShareCenterBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentTaskCenterListBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentUserInfoBindingImpl;
import cn.tellanor.cloud.pc.databinding.FragmentVerifycodeBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemBannerImgBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemCloudPcChooseBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemCouponDialogBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemDialogPcRunningTimmerBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemForegroundImageBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemGameListBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemGameQueueProgressBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemGameTestRegionBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemGameingFunctionmenuBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemGameingShareVirtualListBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemGameingShareVirtualListTitleBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemGameingVirtualListBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemGamepadListBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemHomeRecommendActionBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemHomeRecommendActionItemBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemHomeRecommendCategoryChildBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemHomeRecommendCategoryHorChildBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemHomeRecommendCategoryPagerBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemHomeRecommendDemoBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemHomeRecommendDemoItemBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemHomeRecommendHistoryActionBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemHomeRecommendHotActionBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemHomeRecommendHotActionFrameBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemHomeRecommendHotBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemHomeRecommendHotItemBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemHomeRecommendSingleImgBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemHomeRecommendSliceListBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemHomeRecommendSliceListChildBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemHomeRecommendTopBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemHomeRecommendTopItemBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemHomeRecommendViewPagerBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemHomeTabBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemKeyboardKeyBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemMyBalanceHistoryBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemMyBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemMyMsgBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemMyMsgListBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemPayhistoryRechargeBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemPaytypeBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemPcRegionSpeedTestBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemPcRunningHelpImgBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemPcRunningKeyboardBindingImpl;
import cn.tellanor.cloud.pc.databinding.ItemVirtualListDialogBindingImpl;
import cn.tellanor.cloud.pc.databinding.LayoutEmptyBindingImpl;
import cn.tellanor.cloud.pc.databinding.LayoutFinishJoinGameBindingImpl;
import cn.tellanor.cloud.pc.databinding.LayoutMainContentBindingImpl;
import cn.tellanor.cloud.pc.databinding.LayoutQueueTestAllBindingImpl;
import cn.tellanor.cloud.pc.databinding.LayoutQueueTestFailBindingImpl;
import cn.tellanor.cloud.pc.databinding.LayoutTestSpeedDialogBindingImpl;
import cn.tellanor.cloud.pc.databinding.LayoutUpdatingDialogBindingImpl;
import cn.tellanor.cloud.pc.databinding.ViewBirthSelectWindowBindingImpl;
import cn.tellanor.cloud.pc.databinding.ViewListWindowBindingImpl;
import cn.tellanor.cloud.pc.databinding.ViewLoginOtherIncludeBindingImpl;
import cn.tellanor.cloud.pc.databinding.ViewMyDefaultPhotoItemBindingImpl;
import cn.tellanor.cloud.pc.databinding.ViewMyEditDefaultPhotoBindingImpl;
import cn.tellanor.cloud.pc.databinding.ViewMyEditForegroundListBindingImpl;
import cn.tellanor.cloud.pc.databinding.ViewMyEditSexListBindingImpl;
import cn.tellanor.cloud.pc.databinding.ViewOpenVipLayoutBindingImpl;
import cn.tellanor.cloud.pc.databinding.ViewShareListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances carry no fields; the lookup tables belong to the class, so creating a mapper costs
 * only the object. Correctness rests on one invariant: the 136 LAYOUT_ constants, the keys put
 * into INTERNAL_LAYOUT_ID_LOOKUP and the case labels in the three helpers must cover the same
 * contiguous range 1 to 136. Ids 1-50 go in the first helper, 51-100 in the second and 101-136 in
 * the third. If a constant is renumbered without moving its case, getDataBinder reaches either a
 * helper without that case, which returns null, or another layout's case, whose tag check throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads an internal id of 0 as "not one of this mapper's layouts". A layout given
   * id 0 could not be told apart from a missing one and could never be bound. The constants ascend
   * in the character order of the layout file names, with activity_ first and view_ last.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * With id 2, getDataBinder computes (2 - 1) / 50 = 0 in integer division and hands the view to
   * internalGetViewDataBinding0, where the case for this constant lives; the same block rule
   * decides the helper for every constant below.
   */
  private static final int LAYOUT_ACTIVITYBIND = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPWDAUTH = 3;

  private static final int LAYOUT_ACTIVITYCLOUDPCCHOOSECONFIG = 4;

  private static final int LAYOUT_ACTIVITYCLOUDPCDETAIL = 5;

  private static final int LAYOUT_ACTIVITYCOUPONPACKAGEINVALID = 6;

  private static final int LAYOUT_ACTIVITYGAMEPADLIST = 7;

  private static final int LAYOUT_ACTIVITYHOMETABS = 8;

  private static final int LAYOUT_ACTIVITYINIT = 9;

  /**
   * activity_login (10) and activity_login_new (11) share a prefix, but their tags are compared as
   * whole strings. A view tagged for one therefore never passes the other's check.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYLOGINNEW = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYMYBALANCE = 13;

  private static final int LAYOUT_ACTIVITYMYEDIT = 14;

  private static final int LAYOUT_ACTIVITYMYMSG = 15;

  private static final int LAYOUT_ACTIVITYMYMSGDETAIL = 16;

  private static final int LAYOUT_ACTIVITYMYMSGLIST = 17;

  private static final int LAYOUT_ACTIVITYPCREGIONSPEEDTEST = 18;

  private static final int LAYOUT_ACTIVITYPCRUNNING = 19;

  private static final int LAYOUT_ACTIVITYREGISTER = 20;

  private static final int LAYOUT_ACTIVITYSETPWD = 21;

  private static final int LAYOUT_ACTIVITYSETTING = 22;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 23;

  /**
   * dialog_ layouts start at 24, directly after activity_webview at 23, because the numbering
   * follows name order without gaps between kinds of layout.
   */
  private static final int LAYOUT_DIALOGCHOOSEREGIONPOP = 24;

  private static final int LAYOUT_DIALOGEDITVIRTUALPADPOP = 25;

  private static final int LAYOUT_DIALOGEXITPOP = 26;

  private static final int LAYOUT_DIALOGFRAGMENTBIND = 27;

  private static final int LAYOUT_DIALOGGAMEINGVIRTUALMORESET = 28;

  private static final int LAYOUT_DIALOGKEYBOARD = 29;

  private static final int LAYOUT_DIALOGPAYTYPELIST = 30;

  private static final int LAYOUT_DIALOGPCRUNNINGQUEUE = 31;

  private static final int LAYOUT_DIALOGRECOVERYVIRTUALPAD = 32;

  private static final int LAYOUT_DIALOGREPORT = 33;

  private static final int LAYOUT_DIALOGSHARELIST = 34;

  private static final int LAYOUT_DIALOGVIEWVIDEOMORE = 35;

  private static final int LAYOUT_DIALOGVIRTUALFUNCTION = 36;

  private static final int LAYOUT_DIALOGVIRTUALMORESET = 37;

  private static final int LAYOUT_DIALOGVIRTUALSAVEAS = 38;

  /**
   * dl_ sorts after dialog_ because 'i' precedes 'l' in the second letter, and before fragment_
   * because 'd' precedes 'f'. That is why these two ids are 39 and 40.
   */
  private static final int LAYOUT_DLACTIVITYPCKEYBOARDDEMO = 39;

  private static final int LAYOUT_DLVIEWPCKEYBOARDDEMO = 40;

  private static final int LAYOUT_FRAGMENTABOUT = 41;

  private static final int LAYOUT_FRAGMENTCLOUDPCDETAIL = 42;

  private static final int LAYOUT_FRAGMENTDIALOGPCHELP = 43;

  private static final int LAYOUT_FRAGMENTDIALOGPCRUNNINGCONFIG = 44;

  private static final int LAYOUT_FRAGMENTDIALOGPCRUNNINGCONFIGSET = 45;

  private static final int LAYOUT_FRAGMENTDIALOGPCRUNNINGCONFIGUSESTATUS = 46;

  private static final int LAYOUT_FRAGMENTDIALOGPCRUNNINGKEYBOARD = 47;

  private static final int LAYOUT_FRAGMENTDIALOGPCRUNNINGOFFTIP = 48;

  private static final int LAYOUT_FRAGMENTDIALOGPCRUNNINGTIMMER = 49;

  /**
   * Last id of block 0: (50 - 1) / 50 = 0, so its case is the final one in
   * internalGetViewDataBinding0. A new layout whose name sorts before this one would push
   * fragment_feedback to 51, and its case would then have to move into the second helper.
   */
  private static final int LAYOUT_FRAGMENTFEEDBACK = 50;

  /**
   * First id of block 1: (51 - 1) / 50 = 1, so this layout is built by internalGetViewDataBinding1
   * even though it sits next to fragment_feedback in the name order.
   */
  private static final int LAYOUT_FRAGMENTFEEDBACKITEMLIST = 51;

  private static final int LAYOUT_FRAGMENTFINDPWD = 52;

  private static final int LAYOUT_FRAGMENTFINDPWDSETPWD = 53;

  private static final int LAYOUT_FRAGMENTGAMELIST = 54;

  private static final int LAYOUT_FRAGMENTGAMEQUEUEINFO = 55;

  private static final int LAYOUT_FRAGMENTGAMEQUEUEPROGRESS = 56;

  private static final int LAYOUT_FRAGMENTGAMEQUEUETESTPROGRESS = 57;

  private static final int LAYOUT_FRAGMENTHOME = 58;

  private static final int LAYOUT_FRAGMENTHOMERECOMMEND = 59;

  private static final int LAYOUT_FRAGMENTHOMETAB = 60;

  private static final int LAYOUT_FRAGMENTIMAGE = 61;

  private static final int LAYOUT_FRAGMENTLOGINACTIVITYLOGIN = 62;

  private static final int LAYOUT_FRAGMENTLOGINACTIVITYREGISTER = 63;

  private static final int LAYOUT_FRAGMENTLOGINUSECODE = 64;

  private static final int LAYOUT_FRAGMENTMYBALANCEHISTORY = 65;

  private static final int LAYOUT_FRAGMENTPAYHISTORYBASE = 66;

  private static final int LAYOUT_FRAGMENTPCREGIONSPEEDTEST = 67;

  private static final int LAYOUT_FRAGMENTPIDLOG = 68;

  /**
   * The order 69, 70, 71 of fragment_register, fragment_register_verifycurrent and
   * fragment_registerbind follows character codes. '_' (95) sorts before 'b' (98), so the
   * underscore variant comes before registerbind.
   */
  private static final int LAYOUT_FRAGMENTREGISTER = 69;

  private static final int LAYOUT_FRAGMENTREGISTERVERIFYCURRENT = 70;

  private static final int LAYOUT_FRAGMENTREGISTERBIND = 71;

  private static final int LAYOUT_FRAGMENTSETLIST = 72;

  private static final int LAYOUT_FRAGMENTSETTING = 73;

  private static final int LAYOUT_FRAGMENTSHARECENTER = 74;

  private static final int LAYOUT_FRAGMENTTASKCENTERLIST = 75;

  private static final int LAYOUT_FRAGMENTUSERINFO = 76;

  private static final int LAYOUT_FRAGMENTVERIFYCODE = 77;

  private static final int LAYOUT_ITEMBANNERIMG = 78;

  private static final int LAYOUT_ITEMCLOUDPCCHOOSE = 79;

  private static final int LAYOUT_ITEMCOUPONDIALOG = 80;

  private static final int LAYOUT_ITEMDIALOGPCRUNNINGTIMMER = 81;

  private static final int LAYOUT_ITEMFOREGROUNDIMAGE = 82;

  private static final int LAYOUT_ITEMGAMELIST = 83;

  private static final int LAYOUT_ITEMGAMEQUEUEPROGRESS = 84;

  private static final int LAYOUT_ITEMGAMETESTREGION = 85;

  private static final int LAYOUT_ITEMGAMEINGFUNCTIONMENU = 86;

  private static final int LAYOUT_ITEMGAMEINGSHAREVIRTUALLIST = 87;

  private static final int LAYOUT_ITEMGAMEINGSHAREVIRTUALLISTTITLE = 88;

  private static final int LAYOUT_ITEMGAMEINGVIRTUALLIST = 89;

  private static final int LAYOUT_ITEMGAMEPADLIST = 90;

  private static final int LAYOUT_ITEMHOMERECOMMENDACTION = 91;

  private static final int LAYOUT_ITEMHOMERECOMMENDACTIONITEM = 92;

  private static final int LAYOUT_ITEMHOMERECOMMENDCATEGORYCHILD = 93;

  private static final int LAYOUT_ITEMHOMERECOMMENDCATEGORYHORCHILD = 94;

  private static final int LAYOUT_ITEMHOMERECOMMENDCATEGORYPAGER = 95;

  private static final int LAYOUT_ITEMHOMERECOMMENDDEMO = 96;

  private static final int LAYOUT_ITEMHOMERECOMMENDDEMOITEM = 97;

  private static final int LAYOUT_ITEMHOMERECOMMENDHISTORYACTION = 98;

  private static final int LAYOUT_ITEMHOMERECOMMENDHOT = 99;

  /**
   * Last id of block 1: (100 - 1) / 50 = 1 keeps item_home_recommend_hot_action in the second
   * helper.
   */
  private static final int LAYOUT_ITEMHOMERECOMMENDHOTACTION = 100;

  /**
   * First id of block 2: (101 - 1) / 50 = 2. item_home_recommend_hot_action_frame is therefore
   * built by the third helper, while item_home_recommend_hot_action, one id lower, is built by the
   * second.
   */
  private static final int LAYOUT_ITEMHOMERECOMMENDHOTACTIONFRAME = 101;

  private static final int LAYOUT_ITEMHOMERECOMMENDHOTITEM = 102;

  private static final int LAYOUT_ITEMHOMERECOMMENDSINGLEIMG = 103;

  private static final int LAYOUT_ITEMHOMERECOMMENDSLICELIST = 104;

  private static final int LAYOUT_ITEMHOMERECOMMENDSLICELISTCHILD = 105;

  private static final int LAYOUT_ITEMHOMERECOMMENDTOP = 106;

  private static final int LAYOUT_ITEMHOMERECOMMENDTOPITEM = 107;

  private static final int LAYOUT_ITEMHOMERECOMMENDVIEWPAGER = 108;

  private static final int LAYOUT_ITEMHOMETAB = 109;

  private static final int LAYOUT_ITEMKEYBOARDKEY = 110;

  private static final int LAYOUT_ITEMMY = 111;

  private static final int LAYOUT_ITEMMYBALANCEHISTORY = 112;

  private static final int LAYOUT_ITEMMYMSG = 113;

  private static final int LAYOUT_ITEMMYMSGLIST = 114;

  private static final int LAYOUT_ITEMPAYHISTORYRECHARGE = 115;

  private static final int LAYOUT_ITEMPAYTYPE = 116;

  private static final int LAYOUT_ITEMPCREGIONSPEEDTEST = 117;

  private static final int LAYOUT_ITEMPCRUNNINGHELPIMG = 118;

  private static final int LAYOUT_ITEMPCRUNNINGKEYBOARD = 119;

  private static final int LAYOUT_ITEMVIRTUALLISTDIALOG = 120;

  /**
   * layout_ names sort after item_ and before view_, so layout_empty takes 121, right after
   * item_virtual_list_dialog at 120.
   */
  private static final int LAYOUT_LAYOUTEMPTY = 121;

  private static final int LAYOUT_LAYOUTFINISHJOINGAME = 122;

  private static final int LAYOUT_LAYOUTMAINCONTENT = 123;

  private static final int LAYOUT_LAYOUTQUEUETESTALL = 124;

  private static final int LAYOUT_LAYOUTQUEUETESTFAIL = 125;

  private static final int LAYOUT_LAYOUTTESTSPEEDDIALOG = 126;

  private static final int LAYOUT_LAYOUTUPDATINGDIALOG = 127;

  /**
   * view_ layouts fill the tail from 128 to 136, which is why they all sit in the third helper.
   */
  private static final int LAYOUT_VIEWBIRTHSELECTWINDOW = 128;

  private static final int LAYOUT_VIEWLISTWINDOW = 129;

  private static final int LAYOUT_VIEWLOGINOTHERINCLUDE = 130;

  private static final int LAYOUT_VIEWMYDEFAULTPHOTOITEM = 131;

  private static final int LAYOUT_VIEWMYEDITDEFAULTPHOTO = 132;

  private static final int LAYOUT_VIEWMYEDITFOREGROUNDLIST = 133;

  private static final int LAYOUT_VIEWMYEDITSEXLIST = 134;

  private static final int LAYOUT_VIEWOPENVIPLAYOUT = 135;

  /**
   * Highest id. (136 - 1) / 50 = 2 still lands in the third helper. Ids of 151 and above would
   * compute block 3, which getDataBinder's switch has no case for, so they would yield null
   * without building anything. The third block holds 36 layouts, which leaves room for 14 more
   * before a fourth helper is needed.
   */
  private static final int LAYOUT_VIEWSHARELIST = 136;

  /**
   * Keys are R.layout ids and values are the internal ids above. SparseIntArray keeps its keys
   * sorted and finds them by binary search, so the order of the put calls below does not matter.
   * The 136 passed here only presizes storage for the 136 entries. A repeated key would overwrite
   * the earlier value rather than add a second entry.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(136);

  static {
    // The static block runs once, when the class is initialized, so the table is complete before
    // any instance method can read it. This first put links activity_about's resource id to
    // internal id 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind, LAYOUT_ACTIVITYBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_changepwd_auth, LAYOUT_ACTIVITYCHANGEPWDAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_pc_choose_config, LAYOUT_ACTIVITYCLOUDPCCHOOSECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_pc_detail, LAYOUT_ACTIVITYCLOUDPCDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_package_invalid, LAYOUT_ACTIVITYCOUPONPACKAGEINVALID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gamepad_list, LAYOUT_ACTIVITYGAMEPADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_tabs, LAYOUT_ACTIVITYHOMETABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_init, LAYOUT_ACTIVITYINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_new, LAYOUT_ACTIVITYLOGINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_balance, LAYOUT_ACTIVITYMYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_edit, LAYOUT_ACTIVITYMYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_msg, LAYOUT_ACTIVITYMYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_msg_detail, LAYOUT_ACTIVITYMYMSGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_msg_list, LAYOUT_ACTIVITYMYMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pc_region_speed_test, LAYOUT_ACTIVITYPCREGIONSPEEDTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pc_running, LAYOUT_ACTIVITYPCRUNNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_pwd, LAYOUT_ACTIVITYSETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_region_pop, LAYOUT_DIALOGCHOOSEREGIONPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_virtualpad_pop, LAYOUT_DIALOGEDITVIRTUALPADPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_pop, LAYOUT_DIALOGEXITPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_bind, LAYOUT_DIALOGFRAGMENTBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gameing_virtual_more_set, LAYOUT_DIALOGGAMEINGVIRTUALMORESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_keyboard, LAYOUT_DIALOGKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_paytypelist, LAYOUT_DIALOGPAYTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pc_running_queue, LAYOUT_DIALOGPCRUNNINGQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recovery_virtual_pad, LAYOUT_DIALOGRECOVERYVIRTUALPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report, LAYOUT_DIALOGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_list, LAYOUT_DIALOGSHARELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_view_video_more, LAYOUT_DIALOGVIEWVIDEOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_virtual_function, LAYOUT_DIALOGVIRTUALFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_virtual_more_set, LAYOUT_DIALOGVIRTUALMORESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_virtual_save_as, LAYOUT_DIALOGVIRTUALSAVEAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dl_activity_pc_keyboard_demo, LAYOUT_DLACTIVITYPCKEYBOARDDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dl_view_pc_keyboard_demo, LAYOUT_DLVIEWPCKEYBOARDDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_pc_detail, LAYOUT_FRAGMENTCLOUDPCDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_pc_help, LAYOUT_FRAGMENTDIALOGPCHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_pc_running_config, LAYOUT_FRAGMENTDIALOGPCRUNNINGCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_pc_running_config_set, LAYOUT_FRAGMENTDIALOGPCRUNNINGCONFIGSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_pc_running_config_usestatus, LAYOUT_FRAGMENTDIALOGPCRUNNINGCONFIGUSESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_pc_running_keyboard, LAYOUT_FRAGMENTDIALOGPCRUNNINGKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_pc_running_off_tip, LAYOUT_FRAGMENTDIALOGPCRUNNINGOFFTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_pc_running_timmer, LAYOUT_FRAGMENTDIALOGPCRUNNINGTIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedbackitem_list, LAYOUT_FRAGMENTFEEDBACKITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_findpwd, LAYOUT_FRAGMENTFINDPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_findpwd_setpwd, LAYOUT_FRAGMENTFINDPWDSETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_list, LAYOUT_FRAGMENTGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_queue_info, LAYOUT_FRAGMENTGAMEQUEUEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_queue_progress, LAYOUT_FRAGMENTGAMEQUEUEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_queue_test_progress, LAYOUT_FRAGMENTGAMEQUEUETESTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_recommend, LAYOUT_FRAGMENTHOMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tab, LAYOUT_FRAGMENTHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loginactivity_login, LAYOUT_FRAGMENTLOGINACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loginactivity_register, LAYOUT_FRAGMENTLOGINACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loginusecode, LAYOUT_FRAGMENTLOGINUSECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_balance_history, LAYOUT_FRAGMENTMYBALANCEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payhistory_base, LAYOUT_FRAGMENTPAYHISTORYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pc_region_speed_test, LAYOUT_FRAGMENTPCREGIONSPEEDTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pidlog, LAYOUT_FRAGMENTPIDLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_verifycurrent, LAYOUT_FRAGMENTREGISTERVERIFYCURRENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registerbind, LAYOUT_FRAGMENTREGISTERBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_list, LAYOUT_FRAGMENTSETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_center, LAYOUT_FRAGMENTSHARECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_center_list, LAYOUT_FRAGMENTTASKCENTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verifycode, LAYOUT_FRAGMENTVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_img, LAYOUT_ITEMBANNERIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_pc_choose, LAYOUT_ITEMCLOUDPCCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_dialog, LAYOUT_ITEMCOUPONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_pc_running_timmer, LAYOUT_ITEMDIALOGPCRUNNINGTIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_foreground_image, LAYOUT_ITEMFOREGROUNDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_list, LAYOUT_ITEMGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_queue_progress, LAYOUT_ITEMGAMEQUEUEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_test_region, LAYOUT_ITEMGAMETESTREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gameing_functionmenu, LAYOUT_ITEMGAMEINGFUNCTIONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gameing_share_virtual_list, LAYOUT_ITEMGAMEINGSHAREVIRTUALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gameing_share_virtual_list_title, LAYOUT_ITEMGAMEINGSHAREVIRTUALLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gameing_virtual_list, LAYOUT_ITEMGAMEINGVIRTUALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gamepad_list, LAYOUT_ITEMGAMEPADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_action, LAYOUT_ITEMHOMERECOMMENDACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_action_item, LAYOUT_ITEMHOMERECOMMENDACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_category_child, LAYOUT_ITEMHOMERECOMMENDCATEGORYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_category_hor_child, LAYOUT_ITEMHOMERECOMMENDCATEGORYHORCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_category_pager, LAYOUT_ITEMHOMERECOMMENDCATEGORYPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_demo, LAYOUT_ITEMHOMERECOMMENDDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_demo_item, LAYOUT_ITEMHOMERECOMMENDDEMOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_history_action, LAYOUT_ITEMHOMERECOMMENDHISTORYACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_hot, LAYOUT_ITEMHOMERECOMMENDHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_hot_action, LAYOUT_ITEMHOMERECOMMENDHOTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_hot_action_frame, LAYOUT_ITEMHOMERECOMMENDHOTACTIONFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_hot_item, LAYOUT_ITEMHOMERECOMMENDHOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_single_img, LAYOUT_ITEMHOMERECOMMENDSINGLEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_slice_list, LAYOUT_ITEMHOMERECOMMENDSLICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_slice_list_child, LAYOUT_ITEMHOMERECOMMENDSLICELISTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_top, LAYOUT_ITEMHOMERECOMMENDTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_top_item, LAYOUT_ITEMHOMERECOMMENDTOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_view_pager, LAYOUT_ITEMHOMERECOMMENDVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tab, LAYOUT_ITEMHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_keyboard_key, LAYOUT_ITEMKEYBOARDKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my, LAYOUT_ITEMMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_balance_history, LAYOUT_ITEMMYBALANCEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_msg, LAYOUT_ITEMMYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_msg_list, LAYOUT_ITEMMYMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payhistory_recharge, LAYOUT_ITEMPAYHISTORYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_paytype, LAYOUT_ITEMPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pc_region_speed_test, LAYOUT_ITEMPCREGIONSPEEDTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pc_running_help_img, LAYOUT_ITEMPCRUNNINGHELPIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pc_running_keyboard, LAYOUT_ITEMPCRUNNINGKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_virtual_list_dialog, LAYOUT_ITEMVIRTUALLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_finish_join_game, LAYOUT_LAYOUTFINISHJOINGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_content, LAYOUT_LAYOUTMAINCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_queue_test_all, LAYOUT_LAYOUTQUEUETESTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_queue_test_fail, LAYOUT_LAYOUTQUEUETESTFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_test_speed_dialog, LAYOUT_LAYOUTTESTSPEEDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_updating_dialog, LAYOUT_LAYOUTUPDATINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_birth_select_window, LAYOUT_VIEWBIRTHSELECTWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_window, LAYOUT_VIEWLISTWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_login_other_include, LAYOUT_VIEWLOGINOTHERINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_default_photo_item, LAYOUT_VIEWMYDEFAULTPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_edit_default_photo, LAYOUT_VIEWMYEDITDEFAULTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_edit_foreground_list, LAYOUT_VIEWMYEDITFOREGROUNDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_edit_sex_list, LAYOUT_VIEWMYEDITSEXLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_open_vip_layout, LAYOUT_VIEWOPENVIPLAYOUT);
    // Last of the 136 puts. The count matches the size hint and the highest internal id, and each
    // LAYOUT_ constant is used in exactly one put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_share_list, LAYOUT_VIEWSHARELIST);
  }

  /**
   * Builds bindings for internal ids 1 to 50. For a matching case, the root view's tag must equal
   * that layout's tag string exactly; otherwise an IllegalArgumentException naming the received
   * tag is thrown. A match yields a new binding built from the given component and view. The tag
   * is not null here, because getDataBinder, the only caller, rejects a null tag before calling.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case labels are the LAYOUT_ constants declared in this class, which are compile-time
    // constants, so this switch does not depend on the numeric values of the R.layout ids.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUT: {
        // The literal is the receiver of equals, so a tag of another type, such as an Integer,
        // compares unequal and falls to the throw below instead of failing with a cast error. The
        // match is exact: "layout/activity_about" without the "_0" suffix is rejected.
        if ("layout/activity_about_0".equals(tag)) {
          // A fresh binding is constructed on each call and nothing is cached, so binding the same
          // view twice yields two distinct objects.
          return new ActivityAboutBindingImpl(component, view);
        }
        // Reached when the layout id and the view disagree. For example, asking for activity_about
        // with a view tagged "layout/activity_bind_0" throws with the message "The tag for
        // activity_about is invalid. Received: layout/activity_bind_0". The exception is unchecked
        // and propagates out of getDataBinder.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBIND: {
        if ("layout/activity_bind_0".equals(tag)) {
          return new ActivityBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPWDAUTH: {
        if ("layout/activity_changepwd_auth_0".equals(tag)) {
          return new ActivityChangepwdAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_changepwd_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOUDPCCHOOSECONFIG: {
        if ("layout/activity_cloud_pc_choose_config_0".equals(tag)) {
          return new ActivityCloudPcChooseConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cloud_pc_choose_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOUDPCDETAIL: {
        if ("layout/activity_cloud_pc_detail_0".equals(tag)) {
          return new ActivityCloudPcDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cloud_pc_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPONPACKAGEINVALID: {
        if ("layout/activity_coupon_package_invalid_0".equals(tag)) {
          return new ActivityCouponPackageInvalidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_package_invalid is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMEPADLIST: {
        if ("layout/activity_gamepad_list_0".equals(tag)) {
          return new ActivityGamepadListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gamepad_list is invalid. Received: " + tag);
      }
      // In this case, as in the others, the tag literal and the constructed class refer to the
      // same layout name. If the literal is edited without the class, a correctly tagged view will
      // throw.
      case  LAYOUT_ACTIVITYHOMETABS: {
        if ("layout/activity_home_tabs_0".equals(tag)) {
          return new ActivityHomeTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_tabs is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINIT: {
        if ("layout/activity_init_0".equals(tag)) {
          return new ActivityInitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_init is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINNEW: {
        if ("layout/activity_login_new_0".equals(tag)) {
          return new ActivityLoginNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_new is invalid. Received: " + tag);
      }
      // (12 - 1) / 50 = 0 places activity_main in this first helper.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYBALANCE: {
        if ("layout/activity_my_balance_0".equals(tag)) {
          return new ActivityMyBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYEDIT: {
        if ("layout/activity_my_edit_0".equals(tag)) {
          return new ActivityMyEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_edit is invalid. Received: " + tag);
      }
      // activity_my_msg, activity_my_msg_detail and activity_my_msg_list are three separate cases
      // with three distinct tags. Passing the activity_my_msg id with a view tagged
      // "layout/activity_my_msg_list_0" throws here rather than building the shorter layout's
      // binding.
      case  LAYOUT_ACTIVITYMYMSG: {
        if ("layout/activity_my_msg_0".equals(tag)) {
          return new ActivityMyMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYMSGDETAIL: {
        if ("layout/activity_my_msg_detail_0".equals(tag)) {
          return new ActivityMyMsgDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_msg_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYMSGLIST: {
        if ("layout/activity_my_msg_list_0".equals(tag)) {
          return new ActivityMyMsgListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_msg_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPCREGIONSPEEDTEST: {
        if ("layout/activity_pc_region_speed_test_0".equals(tag)) {
          return new ActivityPcRegionSpeedTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pc_region_speed_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPCRUNNING: {
        if ("layout/activity_pc_running_0".equals(tag)) {
          return new ActivityPcRunningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pc_running is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETPWD: {
        if ("layout/activity_set_pwd_0".equals(tag)) {
          return new ActivitySetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSEREGIONPOP: {
        if ("layout/dialog_choose_region_pop_0".equals(tag)) {
          return new DialogChooseRegionPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_region_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITVIRTUALPADPOP: {
        if ("layout/dialog_edit_virtualpad_pop_0".equals(tag)) {
          return new DialogEditVirtualpadPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_virtualpad_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXITPOP: {
        if ("layout/dialog_exit_pop_0".equals(tag)) {
          return new DialogExitPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit_pop is invalid. Received: " + tag);
      }
      // dialog_fragment_bind and activity_bind build different binding classes. Their tags differ
      // in full, so a view from one cannot be bound as the other.
      case  LAYOUT_DIALOGFRAGMENTBIND: {
        if ("layout/dialog_fragment_bind_0".equals(tag)) {
          return new DialogFragmentBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGAMEINGVIRTUALMORESET: {
        if ("layout/dialog_gameing_virtual_more_set_0".equals(tag)) {
          return new DialogGameingVirtualMoreSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gameing_virtual_more_set is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGKEYBOARD: {
        if ("layout/dialog_keyboard_0".equals(tag)) {
          return new DialogKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAYTYPELIST: {
        if ("layout/dialog_paytypelist_0".equals(tag)) {
          return new DialogPaytypelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_paytypelist is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPCRUNNINGQUEUE: {
        if ("layout/dialog_pc_running_queue_0".equals(tag)) {
          return new DialogPcRunningQueueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pc_running_queue is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECOVERYVIRTUALPAD: {
        if ("layout/dialog_recovery_virtual_pad_0".equals(tag)) {
          return new DialogRecoveryVirtualPadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recovery_virtual_pad is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREPORT: {
        if ("layout/dialog_report_0".equals(tag)) {
          return new DialogReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARELIST: {
        if ("layout/dialog_share_list_0".equals(tag)) {
          return new DialogShareListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIEWVIDEOMORE: {
        if ("layout/dialog_view_video_more_0".equals(tag)) {
          return new DialogViewVideoMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_view_video_more is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIRTUALFUNCTION: {
        if ("layout/dialog_virtual_function_0".equals(tag)) {
          return new DialogVirtualFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_virtual_function is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIRTUALMORESET: {
        if ("layout/dialog_virtual_more_set_0".equals(tag)) {
          return new DialogVirtualMoreSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_virtual_more_set is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIRTUALSAVEAS: {
        if ("layout/dialog_virtual_save_as_0".equals(tag)) {
          return new DialogVirtualSaveAsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_virtual_save_as is invalid. Received: " + tag);
      }
      case  LAYOUT_DLACTIVITYPCKEYBOARDDEMO: {
        if ("layout/dl_activity_pc_keyboard_demo_0".equals(tag)) {
          return new DlActivityPcKeyboardDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dl_activity_pc_keyboard_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_DLVIEWPCKEYBOARDDEMO: {
        if ("layout/dl_view_pc_keyboard_demo_0".equals(tag)) {
          return new DlViewPcKeyboardDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dl_view_pc_keyboard_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new FragmentAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLOUDPCDETAIL: {
        if ("layout/fragment_cloud_pc_detail_0".equals(tag)) {
          return new FragmentCloudPcDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud_pc_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGPCHELP: {
        if ("layout/fragment_dialog_pc_help_0".equals(tag)) {
          return new FragmentDialogPcHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_pc_help is invalid. Received: " + tag);
      }
      // fragment_dialog_pc_running_config (44), its _set variant (45) and its _usestatus variant
      // (46) each keep their own tag. Because equals compares the whole string, the shorter name
      // never matches a view inflated from a longer one.
      case  LAYOUT_FRAGMENTDIALOGPCRUNNINGCONFIG: {
        if ("layout/fragment_dialog_pc_running_config_0".equals(tag)) {
          return new FragmentDialogPcRunningConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_pc_running_config is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGPCRUNNINGCONFIGSET: {
        if ("layout/fragment_dialog_pc_running_config_set_0".equals(tag)) {
          return new FragmentDialogPcRunningConfigSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_pc_running_config_set is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGPCRUNNINGCONFIGUSESTATUS: {
        if ("layout/fragment_dialog_pc_running_config_usestatus_0".equals(tag)) {
          return new FragmentDialogPcRunningConfigUsestatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_pc_running_config_usestatus is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGPCRUNNINGKEYBOARD: {
        if ("layout/fragment_dialog_pc_running_keyboard_0".equals(tag)) {
          return new FragmentDialogPcRunningKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_pc_running_keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGPCRUNNINGOFFTIP: {
        if ("layout/fragment_dialog_pc_running_off_tip_0".equals(tag)) {
          return new FragmentDialogPcRunningOffTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_pc_running_off_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGPCRUNNINGTIMMER: {
        if ("layout/fragment_dialog_pc_running_timmer_0".equals(tag)) {
          return new FragmentDialogPcRunningTimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_pc_running_timmer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBindingImpl(component, view);
        }
        // The last throw of the first helper. A tag mismatch for any id from 1 to 50 ends in one
        // of these throws, so the null below is never reached through a mismatch.
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case in this switch. getDataBinder sends only ids 1 to 50
    // here, and each of those ids has a case.
    return null;
  }

  /**
   * Same contract as the first helper, for internal ids 51 to 100. It is reached only when
   * (internalId - 1) / 50 equals 1, so a layout placed here must have an id in that range.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of the second helper; 51 is the lowest id that the block computation maps to 1.
      case  LAYOUT_FRAGMENTFEEDBACKITEMLIST: {
        if ("layout/fragment_feedbackitem_list_0".equals(tag)) {
          return new FragmentFeedbackitemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedbackitem_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINDPWD: {
        if ("layout/fragment_findpwd_0".equals(tag)) {
          return new FragmentFindpwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_findpwd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINDPWDSETPWD: {
        if ("layout/fragment_findpwd_setpwd_0".equals(tag)) {
          return new FragmentFindpwdSetpwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_findpwd_setpwd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMELIST: {
        if ("layout/fragment_game_list_0".equals(tag)) {
          return new FragmentGameListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMEQUEUEINFO: {
        if ("layout/fragment_game_queue_info_0".equals(tag)) {
          return new FragmentGameQueueInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_queue_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMEQUEUEPROGRESS: {
        if ("layout/fragment_game_queue_progress_0".equals(tag)) {
          return new FragmentGameQueueProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_queue_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMEQUEUETESTPROGRESS: {
        if ("layout/fragment_game_queue_test_progress_0".equals(tag)) {
          return new FragmentGameQueueTestProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_queue_test_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMERECOMMEND: {
        if ("layout/fragment_home_recommend_0".equals(tag)) {
          return new FragmentHomeRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMETAB: {
        if ("layout/fragment_home_tab_0".equals(tag)) {
          return new FragmentHomeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGE: {
        if ("layout/fragment_image_0".equals(tag)) {
          return new FragmentImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINACTIVITYLOGIN: {
        if ("layout/fragment_loginactivity_login_0".equals(tag)) {
          return new FragmentLoginactivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loginactivity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINACTIVITYREGISTER: {
        if ("layout/fragment_loginactivity_register_0".equals(tag)) {
          return new FragmentLoginactivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loginactivity_register is invalid. Received: " + tag);
      }
      // fragment_loginusecode (64) sorts after fragment_loginactivity_register (63) because 'a'
      // precedes 'u'.
      case  LAYOUT_FRAGMENTLOGINUSECODE: {
        if ("layout/fragment_loginusecode_0".equals(tag)) {
          return new FragmentLoginusecodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loginusecode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYBALANCEHISTORY: {
        if ("layout/fragment_my_balance_history_0".equals(tag)) {
          return new FragmentMyBalanceHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_balance_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYHISTORYBASE: {
        if ("layout/fragment_payhistory_base_0".equals(tag)) {
          return new FragmentPayhistoryBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payhistory_base is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPCREGIONSPEEDTEST: {
        if ("layout/fragment_pc_region_speed_test_0".equals(tag)) {
          return new FragmentPcRegionSpeedTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pc_region_speed_test is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPIDLOG: {
        if ("layout/fragment_pidlog_0".equals(tag)) {
          return new FragmentPidlogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pidlog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTER: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new FragmentRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTERVERIFYCURRENT: {
        if ("layout/fragment_register_verifycurrent_0".equals(tag)) {
          return new FragmentRegisterVerifycurrentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_verifycurrent is invalid. Received: " + tag);
      }
      // The registerbind tag has no underscore between "register" and "bind", so a view tagged
      // "layout/fragment_register_bind_0" would not match here and would throw.
      case  LAYOUT_FRAGMENTREGISTERBIND: {
        if ("layout/fragment_registerbind_0".equals(tag)) {
          return new FragmentRegisterbindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registerbind is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETLIST: {
        if ("layout/fragment_set_list_0".equals(tag)) {
          return new FragmentSetListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHARECENTER: {
        if ("layout/fragment_share_center_0".equals(tag)) {
          return new FragmentShareCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKCENTERLIST: {
        if ("layout/fragment_task_center_list_0".equals(tag)) {
          return new FragmentTaskCenterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_center_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERINFO: {
        if ("layout/fragment_user_info_0".equals(tag)) {
          return new FragmentUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFYCODE: {
        if ("layout/fragment_verifycode_0".equals(tag)) {
          return new FragmentVerifycodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verifycode is invalid. Received: " + tag);
      }
      // First item_ layout, id 78. It is still in block 1 because (78 - 1) / 50 = 1.
      case  LAYOUT_ITEMBANNERIMG: {
        if ("layout/item_banner_img_0".equals(tag)) {
          return new ItemBannerImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLOUDPCCHOOSE: {
        if ("layout/item_cloud_pc_choose_0".equals(tag)) {
          return new ItemCloudPcChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_pc_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPONDIALOG: {
        if ("layout/item_coupon_dialog_0".equals(tag)) {
          return new ItemCouponDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIALOGPCRUNNINGTIMMER: {
        if ("layout/item_dialog_pc_running_timmer_0".equals(tag)) {
          return new ItemDialogPcRunningTimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_pc_running_timmer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOREGROUNDIMAGE: {
        if ("layout/item_foreground_image_0".equals(tag)) {
          return new ItemForegroundImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_foreground_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMELIST: {
        if ("layout/item_game_list_0".equals(tag)) {
          return new ItemGameListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEQUEUEPROGRESS: {
        if ("layout/item_game_queue_progress_0".equals(tag)) {
          return new ItemGameQueueProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_queue_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMETESTREGION: {
        if ("layout/item_game_test_region_0".equals(tag)) {
          return new ItemGameTestRegionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_test_region is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEINGFUNCTIONMENU: {
        if ("layout/item_gameing_functionmenu_0".equals(tag)) {
          return new ItemGameingFunctionmenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gameing_functionmenu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEINGSHAREVIRTUALLIST: {
        if ("layout/item_gameing_share_virtual_list_0".equals(tag)) {
          return new ItemGameingShareVirtualListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gameing_share_virtual_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEINGSHAREVIRTUALLISTTITLE: {
        if ("layout/item_gameing_share_virtual_list_title_0".equals(tag)) {
          return new ItemGameingShareVirtualListTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gameing_share_virtual_list_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEINGVIRTUALLIST: {
        if ("layout/item_gameing_virtual_list_0".equals(tag)) {
          return new ItemGameingVirtualListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gameing_virtual_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEPADLIST: {
        if ("layout/item_gamepad_list_0".equals(tag)) {
          return new ItemGamepadListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gamepad_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECOMMENDACTION: {
        if ("layout/item_home_recommend_action_0".equals(tag)) {
          return new ItemHomeRecommendActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recommend_action is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECOMMENDACTIONITEM: {
        if ("layout/item_home_recommend_action_item_0".equals(tag)) {
          return new ItemHomeRecommendActionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recommend_action_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECOMMENDCATEGORYCHILD: {
        if ("layout/item_home_recommend_category_child_0".equals(tag)) {
          return new ItemHomeRecommendCategoryChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recommend_category_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECOMMENDCATEGORYHORCHILD: {
        if ("layout/item_home_recommend_category_hor_child_0".equals(tag)) {
          return new ItemHomeRecommendCategoryHorChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recommend_category_hor_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECOMMENDCATEGORYPAGER: {
        if ("layout/item_home_recommend_category_pager_0".equals(tag)) {
          return new ItemHomeRecommendCategoryPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recommend_category_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECOMMENDDEMO: {
        if ("layout/item_home_recommend_demo_0".equals(tag)) {
          return new ItemHomeRecommendDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recommend_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECOMMENDDEMOITEM: {
        if ("layout/item_home_recommend_demo_item_0".equals(tag)) {
          return new ItemHomeRecommendDemoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recommend_demo_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECOMMENDHISTORYACTION: {
        if ("layout/item_home_recommend_history_action_0".equals(tag)) {
          return new ItemHomeRecommendHistoryActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recommend_history_action is invalid. Received: " + tag);
      }
      // item_home_recommend_hot (99) and item_home_recommend_hot_action (100) are built in this
      // helper. hot_action_frame (101) and hot_item (102) go to the third, so related layouts are
      // split purely by their number.
      case  LAYOUT_ITEMHOMERECOMMENDHOT: {
        if ("layout/item_home_recommend_hot_0".equals(tag)) {
          return new ItemHomeRecommendHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recommend_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECOMMENDHOTACTION: {
        if ("layout/item_home_recommend_hot_action_0".equals(tag)) {
          return new ItemHomeRecommendHotActionBindingImpl(component, view);
        }
        // Last case of the second helper. Id 100 gives (100 - 1) / 50 = 1; id 101 would already
        // belong to the next helper.
        throw new IllegalArgumentException("The tag for item_home_recommend_hot_action is invalid. Received: " + tag);
      }
    }
    // Returned only for an id this switch has no case for. With the block arithmetic in
    // getDataBinder, every id from 51 to 100 has a case here.
    return null;
  }

  /**
   * Covers internal ids 101 to 136, the last 36 layouts. Its block accepts ids up to 150, so
   * layouts appended after view_share_list can get cases here until id 150.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of the third helper, id 101.
      case  LAYOUT_ITEMHOMERECOMMENDHOTACTIONFRAME: {
        if ("layout/item_home_recommend_hot_action_frame_0".equals(tag)) {
          return new ItemHomeRecommendHotActionFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recommend_hot_action_frame is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECOMMENDHOTITEM: {
        if ("layout/item_home_recommend_hot_item_0".equals(tag)) {
          return new ItemHomeRecommendHotItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recommend_hot_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECOMMENDSINGLEIMG: {
        if ("layout/item_home_recommend_single_img_0".equals(tag)) {
          return new ItemHomeRecommendSingleImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recommend_single_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECOMMENDSLICELIST: {
        if ("layout/item_home_recommend_slice_list_0".equals(tag)) {
          return new ItemHomeRecommendSliceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recommend_slice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECOMMENDSLICELISTCHILD: {
        if ("layout/item_home_recommend_slice_list_child_0".equals(tag)) {
          return new ItemHomeRecommendSliceListChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recommend_slice_list_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECOMMENDTOP: {
        if ("layout/item_home_recommend_top_0".equals(tag)) {
          return new ItemHomeRecommendTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recommend_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECOMMENDTOPITEM: {
        if ("layout/item_home_recommend_top_item_0".equals(tag)) {
          return new ItemHomeRecommendTopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recommend_top_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECOMMENDVIEWPAGER: {
        if ("layout/item_home_recommend_view_pager_0".equals(tag)) {
          return new ItemHomeRecommendViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recommend_view_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETAB: {
        if ("layout/item_home_tab_0".equals(tag)) {
          return new ItemHomeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKEYBOARDKEY: {
        if ("layout/item_keyboard_key_0".equals(tag)) {
          return new ItemKeyboardKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_keyboard_key is invalid. Received: " + tag);
      }
      // item_my has the shortest name in its group. Its tag "layout/item_my_0" is unequal to
      // "layout/item_my_msg_0" and "layout/item_my_balance_history_0", so those views are rejected
      // under this id.
      case  LAYOUT_ITEMMY: {
        if ("layout/item_my_0".equals(tag)) {
          return new ItemMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYBALANCEHISTORY: {
        if ("layout/item_my_balance_history_0".equals(tag)) {
          return new ItemMyBalanceHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_balance_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYMSG: {
        if ("layout/item_my_msg_0".equals(tag)) {
          return new ItemMyMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYMSGLIST: {
        if ("layout/item_my_msg_list_0".equals(tag)) {
          return new ItemMyMsgListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_msg_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYHISTORYRECHARGE: {
        if ("layout/item_payhistory_recharge_0".equals(tag)) {
          return new ItemPayhistoryRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payhistory_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYTYPE: {
        if ("layout/item_paytype_0".equals(tag)) {
          return new ItemPaytypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_paytype is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPCREGIONSPEEDTEST: {
        if ("layout/item_pc_region_speed_test_0".equals(tag)) {
          return new ItemPcRegionSpeedTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pc_region_speed_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPCRUNNINGHELPIMG: {
        if ("layout/item_pc_running_help_img_0".equals(tag)) {
          return new ItemPcRunningHelpImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pc_running_help_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPCRUNNINGKEYBOARD: {
        if ("layout/item_pc_running_keyboard_0".equals(tag)) {
          return new ItemPcRunningKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pc_running_keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIRTUALLISTDIALOG: {
        if ("layout/item_virtual_list_dialog_0".equals(tag)) {
          return new ItemVirtualListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_virtual_list_dialog is invalid. Received: " + tag);
      }
      // "layout" appears twice in this tag. The leading "layout/" is shared by every tag in this
      // class, and "layout_" is part of the file name; the whole string is compared.
      case  LAYOUT_LAYOUTEMPTY: {
        if ("layout/layout_empty_0".equals(tag)) {
          return new LayoutEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFINISHJOINGAME: {
        if ("layout/layout_finish_join_game_0".equals(tag)) {
          return new LayoutFinishJoinGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_finish_join_game is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAINCONTENT: {
        if ("layout/layout_main_content_0".equals(tag)) {
          return new LayoutMainContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQUEUETESTALL: {
        if ("layout/layout_queue_test_all_0".equals(tag)) {
          return new LayoutQueueTestAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_queue_test_all is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQUEUETESTFAIL: {
        if ("layout/layout_queue_test_fail_0".equals(tag)) {
          return new LayoutQueueTestFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_queue_test_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTESTSPEEDDIALOG: {
        if ("layout/layout_test_speed_dialog_0".equals(tag)) {
          return new LayoutTestSpeedDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_test_speed_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUPDATINGDIALOG: {
        if ("layout/layout_updating_dialog_0".equals(tag)) {
          return new LayoutUpdatingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_updating_dialog is invalid. Received: " + tag);
      }
      // The view_ layouts start here at 128 and run to the end of the switch.
      case  LAYOUT_VIEWBIRTHSELECTWINDOW: {
        if ("layout/view_birth_select_window_0".equals(tag)) {
          return new ViewBirthSelectWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_birth_select_window is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLISTWINDOW: {
        if ("layout/view_list_window_0".equals(tag)) {
          return new ViewListWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_window is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOGINOTHERINCLUDE: {
        if ("layout/view_login_other_include_0".equals(tag)) {
          return new ViewLoginOtherIncludeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_login_other_include is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMYDEFAULTPHOTOITEM: {
        if ("layout/view_my_default_photo_item_0".equals(tag)) {
          return new ViewMyDefaultPhotoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_default_photo_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMYEDITDEFAULTPHOTO: {
        if ("layout/view_my_edit_default_photo_0".equals(tag)) {
          return new ViewMyEditDefaultPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_edit_default_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMYEDITFOREGROUNDLIST: {
        if ("layout/view_my_edit_foreground_list_0".equals(tag)) {
          return new ViewMyEditForegroundListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_edit_foreground_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMYEDITSEXLIST: {
        if ("layout/view_my_edit_sex_list_0".equals(tag)) {
          return new ViewMyEditSexListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_edit_sex_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWOPENVIPLAYOUT: {
        if ("layout/view_open_vip_layout_0".equals(tag)) {
          return new ViewOpenVipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_open_vip_layout is invalid. Received: " + tag);
      }
      // Last case overall, id 136. (136 - 1) / 50 = 2 is the highest block getDataBinder
      // dispatches.
      case  LAYOUT_VIEWSHARELIST: {
        if ("layout/view_share_list_0".equals(tag)) {
          return new ViewShareListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_share_list is invalid. Received: " + tag);
      }
    }
    // Returned only for an id without a case here. getDataBinder sends ids 101 to 150 here, and
    // only ids up to 136 have cases.
    return null;
  }

  /**
   * Entry point for a single root view. It returns null when layoutId is not one of this package's
   * 136 layouts and throws a RuntimeException when the view has no tag. A helper throws
   * IllegalArgumentException when the tag belongs to a different layout; otherwise a new binding
   * is returned. Worked example: for internal id 75, (75 - 1) / 50 = 1 selects
   * internalGetViewDataBinding1, and its case for that id checks the tag and constructs the
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module, or any unknown int, is absent from the table and comes back
    // as SparseIntArray's default of 0.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids belong to this mapper. An id of 0 skips the tag read entirely, so a view
    // from a dependency's layout is not inspected here and the method falls through to null.
    if(internalId > 0) {
      // View.getTag() returns the single object tag set through setTag(Object); keyed tags stored
      // with setTag(int, Object) are not read here.
      Object tag = view.getTag();
      if(tag == null) {
        // The null tag is rejected before dispatch so that the helpers only compare non-null tags.
        // The message does not name the layout, unlike the helpers' mismatch messages.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division maps ids 1-50 to 0, 51-100 to 1 and 101-150 to 2. Subtracting 1 first
      // keeps id 50 in block 0, since (50 - 1) / 50 = 0. Without it, 50 / 50 = 1 would send
      // fragment_feedback to the second helper, which has no case for it.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // Block 2 spans ids 101-150, but only 101-136 are defined; the helper's trailing null
        // covers the rest.
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Reached for unknown layout ids, and for a block number with no case. Null tells the caller
    // that this mapper produced no binding.
    return null;
  }

  /**
   * Overload for a layout whose root yields several views. For a known layout it only confirms
   * that the first view carries a tag and builds nothing. Every path ends either by returning null
   * or by throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns early for a null or empty array, which keeps the views[0] index below in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload. An unknown id gives 0 and skips the tag check.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // check if the first view has tag correctly set
      if(views[0].getTag() == null) {
        // Only views[0] is inspected; tags on later elements of the array are not read.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view has a tag, so
    // callers receive null from this overload in either case.
    return null;
  }

  /**
   * Reverse of the tag check. Given a root tag such as "layout/item_paytype_0", it returns the
   * R.layout id of item_paytype, which getDataBinder accepts. It returns 0 for a null tag or for a
   * tag outside this package's 136 entries, the same "absent" value the SparseIntArray uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted. HashMap.get(null) would simply miss, but
    // this early return also keeps InnerLayoutIdLookup from being loaded.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that holder class's initialization.
    // Its 136 puts therefore run on the first call to this method, not when the mapper class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test. An unmatched tag such as "layout/item_paytype_1"
    // returns 0 instead of throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored under a numeric id in InnerBrLookup: for example, 0 gives "_all" and
   * 27 gives "presenter". Ids outside 0 to 43 return null, because SparseArray.get yields null for
   * a missing key and this method adds no check of its own.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, the first read of the nested class's field initializes that class and
    // fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on, so their layouts and variable ids can be
   * resolved alongside this module's. This mapper itself handles only cn.tellanor.cloud.pc layouts.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Presized to 3 for the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // A new mapper object is created on every call; nothing here keeps or reuses the list or its
    // elements.
    result.add(new cn.tellanor.cloud.pc.common.DataBinderMapperImpl());
    result.add(new cn.tellanor.gloudutils.DataBinderMapperImpl());
    // The list order is the order of the add calls: the common package's mapper first, then
    // gloudutils, then the base adapters mapper.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each call returns a freshly built ArrayList. A caller that modifies it does not affect later
    // calls.
    return result;
  }

  /**
   * Holder class. Its static table is built when convertBrIdToString first reads sKeys, not when
   * DataBinderMapperImpl itself is initialized, because Java initializes a nested class on its
   * first active use.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 45 presizes storage for the 44 entries put below, keys 0 to 43.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(45);

    static {
      // Key 0 holds "_all". The keys run without gaps from 0, so each name's id equals its
      // position in this list.
      sKeys.put(0, "_all");
      sKeys.put(1, "text");
      sKeys.put(2, "aaa");
      sKeys.put(3, "backgroundUrl");
      sKeys.put(4, "eInfo");
      sKeys.put(5, "mBirth");
      sKeys.put(6, "img");
      sKeys.put(7, "data");
      sKeys.put(8, "isShowList");
      sKeys.put(9, "regionName");
      sKeys.put(10, "headUrl");
      sKeys.put(11, "imgPlaceUrl");
      sKeys.put(12, "serverName");
      sKeys.put(13, "mSex");
      sKeys.put(14, "pic");
      sKeys.put(15, "title");
      sKeys.put(16, "speedText");
      sKeys.put(17, "queueText");
      sKeys.put(18, "isShowQueue");
      sKeys.put(19, "number");
      sKeys.put(20, "picUrl");
      sKeys.put(21, "context");
      sKeys.put(22, "delayText");
      // "tag" at 23 is a variable name stored in this table. It is unrelated to the view tag that
      // getDataBinder reads.
      sKeys.put(23, "tag");
      sKeys.put(24, "state");
      sKeys.put(25, "deliverVisibility");
      sKeys.put(26, "bean");
      sKeys.put(27, "presenter");
      sKeys.put(28, "placeUrl");
      sKeys.put(29, "mHeadImg");
      sKeys.put(30, "vipType");
      sKeys.put(31, "isSelect");
      sKeys.put(32, "tagName");
      sKeys.put(33, "mSign");
      sKeys.put(34, "foregroundName");
      sKeys.put(35, "imgUrl");
      sKeys.put(36, "transType");
      sKeys.put(37, "errCode");
      sKeys.put(38, "name");
      sKeys.put(39, "detail");
      sKeys.put(40, "mName");
      sKeys.put(41, "foregroundUrl");
      sKeys.put(42, "isShowNotSpeed");
      // Last key, 43; convertBrIdToString(44) and any higher id return null.
      sKeys.put(43, "desc");
    }
  }

  /**
   * Holder for the tag-to-resource-id map used by getLayoutId; like InnerBrLookup, it is filled on
   * first access. Its keys are the same strings the switch helpers compare against, so a tag that
   * getDataBinder accepts also resolves here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 136 up to a table of 256 buckets. At the default
     * load factor of 0.75 its resize threshold is 192, so the 136 puts below do not trigger a
     * rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(136);

    static {
      // Values are cn.tellanor.cloud.pc.R ids, the same R that INTERNAL_LAYOUT_ID_LOOKUP is keyed by
      // through the package. An id returned by getLayoutId therefore finds its internal id again
      // when passed to getDataBinder.
      sKeys.put("layout/activity_about_0", cn.tellanor.cloud.pc.R.layout.activity_about);
      sKeys.put("layout/activity_bind_0", cn.tellanor.cloud.pc.R.layout.activity_bind);
      sKeys.put("layout/activity_changepwd_auth_0", cn.tellanor.cloud.pc.R.layout.activity_changepwd_auth);
      sKeys.put("layout/activity_cloud_pc_choose_config_0", cn.tellanor.cloud.pc.R.layout.activity_cloud_pc_choose_config);
      sKeys.put("layout/activity_cloud_pc_detail_0", cn.tellanor.cloud.pc.R.layout.activity_cloud_pc_detail);
      sKeys.put("layout/activity_coupon_package_invalid_0", cn.tellanor.cloud.pc.R.layout.activity_coupon_package_invalid);
      sKeys.put("layout/activity_gamepad_list_0", cn.tellanor.cloud.pc.R.layout.activity_gamepad_list);
      sKeys.put("layout/activity_home_tabs_0", cn.tellanor.cloud.pc.R.layout.activity_home_tabs);
      sKeys.put("layout/activity_init_0", cn.tellanor.cloud.pc.R.layout.activity_init);
      sKeys.put("layout/activity_login_0", cn.tellanor.cloud.pc.R.layout.activity_login);
      sKeys.put("layout/activity_login_new_0", cn.tellanor.cloud.pc.R.layout.activity_login_new);
      sKeys.put("layout/activity_main_0", cn.tellanor.cloud.pc.R.layout.activity_main);
      sKeys.put("layout/activity_my_balance_0", cn.tellanor.cloud.pc.R.layout.activity_my_balance);
      sKeys.put("layout/activity_my_edit_0", cn.tellanor.cloud.pc.R.layout.activity_my_edit);
      sKeys.put("layout/activity_my_msg_0", cn.tellanor.cloud.pc.R.layout.activity_my_msg);
      sKeys.put("layout/activity_my_msg_detail_0", cn.tellanor.cloud.pc.R.layout.activity_my_msg_detail);
      sKeys.put("layout/activity_my_msg_list_0", cn.tellanor.cloud.pc.R.layout.activity_my_msg_list);
      sKeys.put("layout/activity_pc_region_speed_test_0", cn.tellanor.cloud.pc.R.layout.activity_pc_region_speed_test);
      sKeys.put("layout/activity_pc_running_0", cn.tellanor.cloud.pc.R.layout.activity_pc_running);
      sKeys.put("layout/activity_register_0", cn.tellanor.cloud.pc.R.layout.activity_register);
      sKeys.put("layout/activity_set_pwd_0", cn.tellanor.cloud.pc.R.layout.activity_set_pwd);
      sKeys.put("layout/activity_setting_0", cn.tellanor.cloud.pc.R.layout.activity_setting);
      sKeys.put("layout/activity_webview_0", cn.tellanor.cloud.pc.R.layout.activity_webview);
      sKeys.put("layout/dialog_choose_region_pop_0", cn.tellanor.cloud.pc.R.layout.dialog_choose_region_pop);
      sKeys.put("layout/dialog_edit_virtualpad_pop_0", cn.tellanor.cloud.pc.R.layout.dialog_edit_virtualpad_pop);
      sKeys.put("layout/dialog_exit_pop_0", cn.tellanor.cloud.pc.R.layout.dialog_exit_pop);
      sKeys.put("layout/dialog_fragment_bind_0", cn.tellanor.cloud.pc.R.layout.dialog_fragment_bind);
      sKeys.put("layout/dialog_gameing_virtual_more_set_0", cn.tellanor.cloud.pc.R.layout.dialog_gameing_virtual_more_set);
      sKeys.put("layout/dialog_keyboard_0", cn.tellanor.cloud.pc.R.layout.dialog_keyboard);
      sKeys.put("layout/dialog_paytypelist_0", cn.tellanor.cloud.pc.R.layout.dialog_paytypelist);
      sKeys.put("layout/dialog_pc_running_queue_0", cn.tellanor.cloud.pc.R.layout.dialog_pc_running_queue);
      sKeys.put("layout/dialog_recovery_virtual_pad_0", cn.tellanor.cloud.pc.R.layout.dialog_recovery_virtual_pad);
      sKeys.put("layout/dialog_report_0", cn.tellanor.cloud.pc.R.layout.dialog_report);
      sKeys.put("layout/dialog_share_list_0", cn.tellanor.cloud.pc.R.layout.dialog_share_list);
      sKeys.put("layout/dialog_view_video_more_0", cn.tellanor.cloud.pc.R.layout.dialog_view_video_more);
      sKeys.put("layout/dialog_virtual_function_0", cn.tellanor.cloud.pc.R.layout.dialog_virtual_function);
      sKeys.put("layout/dialog_virtual_more_set_0", cn.tellanor.cloud.pc.R.layout.dialog_virtual_more_set);
      sKeys.put("layout/dialog_virtual_save_as_0", cn.tellanor.cloud.pc.R.layout.dialog_virtual_save_as);
      sKeys.put("layout/dl_activity_pc_keyboard_demo_0", cn.tellanor.cloud.pc.R.layout.dl_activity_pc_keyboard_demo);
      sKeys.put("layout/dl_view_pc_keyboard_demo_0", cn.tellanor.cloud.pc.R.layout.dl_view_pc_keyboard_demo);
      sKeys.put("layout/fragment_about_0", cn.tellanor.cloud.pc.R.layout.fragment_about);
      sKeys.put("layout/fragment_cloud_pc_detail_0", cn.tellanor.cloud.pc.R.layout.fragment_cloud_pc_detail);
      sKeys.put("layout/fragment_dialog_pc_help_0", cn.tellanor.cloud.pc.R.layout.fragment_dialog_pc_help);
      sKeys.put("layout/fragment_dialog_pc_running_config_0", cn.tellanor.cloud.pc.R.layout.fragment_dialog_pc_running_config);
      sKeys.put("layout/fragment_dialog_pc_running_config_set_0", cn.tellanor.cloud.pc.R.layout.fragment_dialog_pc_running_config_set);
      sKeys.put("layout/fragment_dialog_pc_running_config_usestatus_0", cn.tellanor.cloud.pc.R.layout.fragment_dialog_pc_running_config_usestatus);
      sKeys.put("layout/fragment_dialog_pc_running_keyboard_0", cn.tellanor.cloud.pc.R.layout.fragment_dialog_pc_running_keyboard);
      sKeys.put("layout/fragment_dialog_pc_running_off_tip_0", cn.tellanor.cloud.pc.R.layout.fragment_dialog_pc_running_off_tip);
      sKeys.put("layout/fragment_dialog_pc_running_timmer_0", cn.tellanor.cloud.pc.R.layout.fragment_dialog_pc_running_timmer);
      sKeys.put("layout/fragment_feedback_0", cn.tellanor.cloud.pc.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_feedbackitem_list_0", cn.tellanor.cloud.pc.R.layout.fragment_feedbackitem_list);
      sKeys.put("layout/fragment_findpwd_0", cn.tellanor.cloud.pc.R.layout.fragment_findpwd);
      sKeys.put("layout/fragment_findpwd_setpwd_0", cn.tellanor.cloud.pc.R.layout.fragment_findpwd_setpwd);
      sKeys.put("layout/fragment_game_list_0", cn.tellanor.cloud.pc.R.layout.fragment_game_list);
      sKeys.put("layout/fragment_game_queue_info_0", cn.tellanor.cloud.pc.R.layout.fragment_game_queue_info);
      sKeys.put("layout/fragment_game_queue_progress_0", cn.tellanor.cloud.pc.R.layout.fragment_game_queue_progress);
      sKeys.put("layout/fragment_game_queue_test_progress_0", cn.tellanor.cloud.pc.R.layout.fragment_game_queue_test_progress);
      // fragment_home, fragment_home_recommend and fragment_home_tab are separate keys, because
      // the whole tag string is hashed and compared, not a prefix.
      sKeys.put("layout/fragment_home_0", cn.tellanor.cloud.pc.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_recommend_0", cn.tellanor.cloud.pc.R.layout.fragment_home_recommend);
      sKeys.put("layout/fragment_home_tab_0", cn.tellanor.cloud.pc.R.layout.fragment_home_tab);
      sKeys.put("layout/fragment_image_0", cn.tellanor.cloud.pc.R.layout.fragment_image);
      sKeys.put("layout/fragment_loginactivity_login_0", cn.tellanor.cloud.pc.R.layout.fragment_loginactivity_login);
      sKeys.put("layout/fragment_loginactivity_register_0", cn.tellanor.cloud.pc.R.layout.fragment_loginactivity_register);
      sKeys.put("layout/fragment_loginusecode_0", cn.tellanor.cloud.pc.R.layout.fragment_loginusecode);
      sKeys.put("layout/fragment_my_balance_history_0", cn.tellanor.cloud.pc.R.layout.fragment_my_balance_history);
      sKeys.put("layout/fragment_payhistory_base_0", cn.tellanor.cloud.pc.R.layout.fragment_payhistory_base);
      sKeys.put("layout/fragment_pc_region_speed_test_0", cn.tellanor.cloud.pc.R.layout.fragment_pc_region_speed_test);
      sKeys.put("layout/fragment_pidlog_0", cn.tellanor.cloud.pc.R.layout.fragment_pidlog);
      sKeys.put("layout/fragment_register_0", cn.tellanor.cloud.pc.R.layout.fragment_register);
      sKeys.put("layout/fragment_register_verifycurrent_0", cn.tellanor.cloud.pc.R.layout.fragment_register_verifycurrent);
      sKeys.put("layout/fragment_registerbind_0", cn.tellanor.cloud.pc.R.layout.fragment_registerbind);
      sKeys.put("layout/fragment_set_list_0", cn.tellanor.cloud.pc.R.layout.fragment_set_list);
      sKeys.put("layout/fragment_setting_0", cn.tellanor.cloud.pc.R.layout.fragment_setting);
      sKeys.put("layout/fragment_share_center_0", cn.tellanor.cloud.pc.R.layout.fragment_share_center);
      sKeys.put("layout/fragment_task_center_list_0", cn.tellanor.cloud.pc.R.layout.fragment_task_center_list);
      sKeys.put("layout/fragment_user_info_0", cn.tellanor.cloud.pc.R.layout.fragment_user_info);
      sKeys.put("layout/fragment_verifycode_0", cn.tellanor.cloud.pc.R.layout.fragment_verifycode);
      sKeys.put("layout/item_banner_img_0", cn.tellanor.cloud.pc.R.layout.item_banner_img);
      sKeys.put("layout/item_cloud_pc_choose_0", cn.tellanor.cloud.pc.R.layout.item_cloud_pc_choose);
      sKeys.put("layout/item_coupon_dialog_0", cn.tellanor.cloud.pc.R.layout.item_coupon_dialog);
      sKeys.put("layout/item_dialog_pc_running_timmer_0", cn.tellanor.cloud.pc.R.layout.item_dialog_pc_running_timmer);
      sKeys.put("layout/item_foreground_image_0", cn.tellanor.cloud.pc.R.layout.item_foreground_image);
      sKeys.put("layout/item_game_list_0", cn.tellanor.cloud.pc.R.layout.item_game_list);
      sKeys.put("layout/item_game_queue_progress_0", cn.tellanor.cloud.pc.R.layout.item_game_queue_progress);
      sKeys.put("layout/item_game_test_region_0", cn.tellanor.cloud.pc.R.layout.item_game_test_region);
      sKeys.put("layout/item_gameing_functionmenu_0", cn.tellanor.cloud.pc.R.layout.item_gameing_functionmenu);
      sKeys.put("layout/item_gameing_share_virtual_list_0", cn.tellanor.cloud.pc.R.layout.item_gameing_share_virtual_list);
      sKeys.put("layout/item_gameing_share_virtual_list_title_0", cn.tellanor.cloud.pc.R.layout.item_gameing_share_virtual_list_title);
      sKeys.put("layout/item_gameing_virtual_list_0", cn.tellanor.cloud.pc.R.layout.item_gameing_virtual_list);
      sKeys.put("layout/item_gamepad_list_0", cn.tellanor.cloud.pc.R.layout.item_gamepad_list);
      sKeys.put("layout/item_home_recommend_action_0", cn.tellanor.cloud.pc.R.layout.item_home_recommend_action);
      sKeys.put("layout/item_home_recommend_action_item_0", cn.tellanor.cloud.pc.R.layout.item_home_recommend_action_item);
      sKeys.put("layout/item_home_recommend_category_child_0", cn.tellanor.cloud.pc.R.layout.item_home_recommend_category_child);
      sKeys.put("layout/item_home_recommend_category_hor_child_0", cn.tellanor.cloud.pc.R.layout.item_home_recommend_category_hor_child);
      sKeys.put("layout/item_home_recommend_category_pager_0", cn.tellanor.cloud.pc.R.layout.item_home_recommend_category_pager);
      sKeys.put("layout/item_home_recommend_demo_0", cn.tellanor.cloud.pc.R.layout.item_home_recommend_demo);
      sKeys.put("layout/item_home_recommend_demo_item_0", cn.tellanor.cloud.pc.R.layout.item_home_recommend_demo_item);
      sKeys.put("layout/item_home_recommend_history_action_0", cn.tellanor.cloud.pc.R.layout.item_home_recommend_history_action);
      sKeys.put("layout/item_home_recommend_hot_0", cn.tellanor.cloud.pc.R.layout.item_home_recommend_hot);
      sKeys.put("layout/item_home_recommend_hot_action_0", cn.tellanor.cloud.pc.R.layout.item_home_recommend_hot_action);
      sKeys.put("layout/item_home_recommend_hot_action_frame_0", cn.tellanor.cloud.pc.R.layout.item_home_recommend_hot_action_frame);
      sKeys.put("layout/item_home_recommend_hot_item_0", cn.tellanor.cloud.pc.R.layout.item_home_recommend_hot_item);
      sKeys.put("layout/item_home_recommend_single_img_0", cn.tellanor.cloud.pc.R.layout.item_home_recommend_single_img);
      sKeys.put("layout/item_home_recommend_slice_list_0", cn.tellanor.cloud.pc.R.layout.item_home_recommend_slice_list);
      sKeys.put("layout/item_home_recommend_slice_list_child_0", cn.tellanor.cloud.pc.R.layout.item_home_recommend_slice_list_child);
      sKeys.put("layout/item_home_recommend_top_0", cn.tellanor.cloud.pc.R.layout.item_home_recommend_top);
      sKeys.put("layout/item_home_recommend_top_item_0", cn.tellanor.cloud.pc.R.layout.item_home_recommend_top_item);
      sKeys.put("layout/item_home_recommend_view_pager_0", cn.tellanor.cloud.pc.R.layout.item_home_recommend_view_pager);
      sKeys.put("layout/item_home_tab_0", cn.tellanor.cloud.pc.R.layout.item_home_tab);
      sKeys.put("layout/item_keyboard_key_0", cn.tellanor.cloud.pc.R.layout.item_keyboard_key);
      // Lookups use exact strings: "layout/item_my_0" and "layout/item_my_msg_0" are separate
      // entries, and a lookup for "layout/item_my" without the suffix returns 0.
      sKeys.put("layout/item_my_0", cn.tellanor.cloud.pc.R.layout.item_my);
      sKeys.put("layout/item_my_balance_history_0", cn.tellanor.cloud.pc.R.layout.item_my_balance_history);
      sKeys.put("layout/item_my_msg_0", cn.tellanor.cloud.pc.R.layout.item_my_msg);
      sKeys.put("layout/item_my_msg_list_0", cn.tellanor.cloud.pc.R.layout.item_my_msg_list);
      sKeys.put("layout/item_payhistory_recharge_0", cn.tellanor.cloud.pc.R.layout.item_payhistory_recharge);
      sKeys.put("layout/item_paytype_0", cn.tellanor.cloud.pc.R.layout.item_paytype);
      sKeys.put("layout/item_pc_region_speed_test_0", cn.tellanor.cloud.pc.R.layout.item_pc_region_speed_test);
      sKeys.put("layout/item_pc_running_help_img_0", cn.tellanor.cloud.pc.R.layout.item_pc_running_help_img);
      sKeys.put("layout/item_pc_running_keyboard_0", cn.tellanor.cloud.pc.R.layout.item_pc_running_keyboard);
      sKeys.put("layout/item_virtual_list_dialog_0", cn.tellanor.cloud.pc.R.layout.item_virtual_list_dialog);
      // The key repeats "layout" because the shared "layout/" prefix is followed by a file name
      // that itself starts with "layout_". getLayoutId needs the full string.
      sKeys.put("layout/layout_empty_0", cn.tellanor.cloud.pc.R.layout.layout_empty);
      sKeys.put("layout/layout_finish_join_game_0", cn.tellanor.cloud.pc.R.layout.layout_finish_join_game);
      sKeys.put("layout/layout_main_content_0", cn.tellanor.cloud.pc.R.layout.layout_main_content);
      sKeys.put("layout/layout_queue_test_all_0", cn.tellanor.cloud.pc.R.layout.layout_queue_test_all);
      sKeys.put("layout/layout_queue_test_fail_0", cn.tellanor.cloud.pc.R.layout.layout_queue_test_fail);
      sKeys.put("layout/layout_test_speed_dialog_0", cn.tellanor.cloud.pc.R.layout.layout_test_speed_dialog);
      sKeys.put("layout/layout_updating_dialog_0", cn.tellanor.cloud.pc.R.layout.layout_updating_dialog);
      sKeys.put("layout/view_birth_select_window_0", cn.tellanor.cloud.pc.R.layout.view_birth_select_window);
      sKeys.put("layout/view_list_window_0", cn.tellanor.cloud.pc.R.layout.view_list_window);
      sKeys.put("layout/view_login_other_include_0", cn.tellanor.cloud.pc.R.layout.view_login_other_include);
      sKeys.put("layout/view_my_default_photo_item_0", cn.tellanor.cloud.pc.R.layout.view_my_default_photo_item);
      sKeys.put("layout/view_my_edit_default_photo_0", cn.tellanor.cloud.pc.R.layout.view_my_edit_default_photo);
      sKeys.put("layout/view_my_edit_foreground_list_0", cn.tellanor.cloud.pc.R.layout.view_my_edit_foreground_list);
      sKeys.put("layout/view_my_edit_sex_list_0", cn.tellanor.cloud.pc.R.layout.view_my_edit_sex_list);
      sKeys.put("layout/view_open_vip_layout_0", cn.tellanor.cloud.pc.R.layout.view_open_vip_layout);
      // The 136th put. Each LAYOUT_ constant's layout has one tag here, so this map and
      // INTERNAL_LAYOUT_ID_LOOKUP cover the same set of layouts in opposite directions.
      sKeys.put("layout/view_share_list_0", cn.tellanor.cloud.pc.R.layout.view_share_list);
    }
  }
}
