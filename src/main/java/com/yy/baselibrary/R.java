package com.yy.baselibrary;

public final class R {
  private R() {}

  public static final class anim {
    public static int bottom_out = 2130771980;

    public static int bottom_silent = 2130771981;

    public static int dialog_enter_animation = 2130771998;

    public static int dialog_exit_animation = 2130771999;

    public static int slide_bottom_in = 2130772018;

    public static int slide_bottom_out = 2130772019;

    public static int slide_in_from_left = 2130772020;

    public static int slide_in_from_right = 2130772021;

    public static int slide_left_in = 2130772022;

    public static int slide_left_out = 2130772023;

    public static int slide_out_to_left = 2130772024;

    public static int slide_out_to_right = 2130772025;

    public static int slide_right_in = 2130772026;

    public static int slide_right_out = 2130772027;

    public static int slide_top_scale = 2130772028;

    private anim() {}
  }

  public static final class attr {
    public static int button_icon = 2130968738;

    public static int button_icon_visible = 2130968739;

    public static int button_title = 2130968740;

    public static int button_title_color = 2130968741;

    public static int button_title_visible = 2130968742;

    public static int cornerRadius = 2130968929;

    public static int field_icon = 2130969081;

    public static int field_title = 2130969082;

    public static int roundedCorners = 2130969595;

    public static int toolbar_back_visible = 2130969867;

    public static int toolbar_left_icon = 2130969868;

    public static int toolbar_right_icon = 2130969869;

    public static int toolbar_right_text = 2130969870;

    public static int toolbar_title = 2130969871;

    public static int toolbar_title_color = 2130969872;

    public static int toolbar_title_size = 2130969873;

    private attr() {}
  }

  public static final class color {
    public static int black = 2131099682;

    public static int colorAccent = 2131099702;

    public static int colorPrimary = 2131099703;

    public static int colorPrimaryDark = 2131099704;

    public static int color_000000 = 2131099705;

    public static int color_00000000 = 2131099706;

    public static int color_0000e3 = 2131099707;

    public static int color_0066cc = 2131099708;

    public static int color_0072e3 = 2131099709;

    public static int color_007979 = 2131099710;

    public static int color_0080ff = 2131099711;

    public static int color_0abab5 = 2131099712;

    public static int color_0d5661 = 2131099713;

    public static int color_2894ff = 2131099714;

    public static int color_291000 = 2131099715;

    public static int color_311300 = 2131099716;

    public static int color_4169e1 = 2131099717;

    public static int color_459DE4 = 2131099718;

    public static int color_47474a = 2131099720;

    public static int color_4d000000 = 2131099722;

    public static int color_4d666666 = 2131099723;

    public static int color_4dffffff = 2131099724;

    public static int color_666666 = 2131099725;

    public static int color_667B7B7B = 2131099726;

    public static int color_6dd0cd = 2131099727;

    public static int color_6f00d2 = 2131099728;

    public static int color_707070 = 2131099729;

    public static int color_7b7b7b = 2131099730;

    public static int color_800000 = 2131099731;

    public static int color_80000000 = 2131099732;

    public static int color_80e8779b = 2131099733;

    public static int color_80ffffff = 2131099734;

    public static int color_82c785 = 2131099735;

    public static int color_8a8c91 = 2131099736;

    public static int color_8b0000 = 2131099737;

    public static int color_99000000 = 2131099738;

    public static int color_99e93c50 = 2131099739;

    public static int color_99ffffff = 2131099740;

    public static int color_9d9d9d = 2131099741;

    public static int color_B3FBCCD8 = 2131099742;

    public static int color_D9FFFFFF = 2131099743;

    public static int color_E1336A = 2131099744;

    public static int color_FBCDD8 = 2131099745;

    public static int color_FF0000 = 2131099746;

    public static int color_FFE5EC = 2131099747;

    public static int color_FFED97 = 2131099748;

    public static int color_FFF8FA = 2131099749;

    public static int color_ca8eff = 2131099751;

    public static int color_cc5252 = 2131099752;

    public static int color_cdced0 = 2131099753;

    public static int color_d0d0d0 = 2131099755;

    public static int color_db5201 = 2131099756;

    public static int color_dd6273 = 2131099757;

    public static int color_e6e6e6 = 2131099758;

    public static int color_e6fbcdd8 = 2131099759;

    public static int color_e8779b = 2131099760;

    public static int color_e93c50 = 2131099761;

    public static int color_eeee00 = 2131099762;

    public static int color_fa7c85 = 2131099763;

    public static int color_faccd7 = 2131099764;

    public static int color_fbccd8 = 2131099765;

    public static int color_fbcdd8 = 2131099766;

    public static int color_ff2d2d = 2131099767;

    public static int color_ff4081 = 2131099768;

    public static int color_ff5555 = 2131099769;

    public static int color_ff8000 = 2131099770;

    public static int color_ff8888 = 2131099771;

    public static int color_ffb7dd = 2131099772;

    public static int color_ffe2eb = 2131099773;

    public static int color_ffe5ec = 2131099774;

    public static int color_ffffff = 2131099775;

    public static int color_pressed = 2131099776;

    public static int transparent = 2131100484;

    public static int white = 2131100485;

    private color() {}
  }

  public static final class dimen {
    public static int dimen_0_5dp = 2131165328;

    public static int dimen_0dp = 2131165329;

    public static int dimen_100dp = 2131165330;

    public static int dimen_10dp = 2131165331;

    public static int dimen_10sp = 2131165332;

    public static int dimen_110dp = 2131165333;

    public static int dimen_11dp = 2131165334;

    public static int dimen_11sp = 2131165335;

    public static int dimen_120dp = 2131165336;

    public static int dimen_125dp = 2131165337;

    public static int dimen_128dp = 2131165338;

    public static int dimen_12dp = 2131165339;

    public static int dimen_12sp = 2131165340;

    public static int dimen_130dp = 2131165341;

    public static int dimen_13dp = 2131165342;

    public static int dimen_13sp = 2131165343;

    public static int dimen_140dp = 2131165344;

    public static int dimen_14dp = 2131165345;

    public static int dimen_14sp = 2131165346;

    public static int dimen_150dp = 2131165347;

    public static int dimen_15dp = 2131165348;

    public static int dimen_15sp = 2131165349;

    public static int dimen_16dp = 2131165350;

    public static int dimen_16sp = 2131165351;

    public static int dimen_175dp = 2131165352;

    public static int dimen_17sp = 2131165353;

    public static int dimen_180dp = 2131165354;

    public static int dimen_18dp = 2131165355;

    public static int dimen_18sp = 2131165356;

    public static int dimen_19dp = 2131165357;

    public static int dimen_1dp = 2131165358;

    public static int dimen_200dp = 2131165359;

    public static int dimen_20dp = 2131165360;

    public static int dimen_20sp = 2131165361;

    public static int dimen_21dp = 2131165362;

    public static int dimen_22dp = 2131165363;

    public static int dimen_22sp = 2131165364;

    public static int dimen_23dp = 2131165365;

    public static int dimen_24dp = 2131165366;

    public static int dimen_250dp = 2131165367;

    public static int dimen_25dp = 2131165368;

    public static int dimen_27dp = 2131165369;

    public static int dimen_280dp = 2131165370;

    public static int dimen_28dp = 2131165371;

    public static int dimen_29dp = 2131165372;

    public static int dimen_2dp = 2131165373;

    public static int dimen_300dp = 2131165374;

    public static int dimen_30dp = 2131165375;

    public static int dimen_30sp = 2131165376;

    public static int dimen_32dp = 2131165377;

    public static int dimen_33dp = 2131165378;

    public static int dimen_350dp = 2131165379;

    public static int dimen_35dp = 2131165380;

    public static int dimen_36dp = 2131165381;

    public static int dimen_37dp = 2131165382;

    public static int dimen_3dp = 2131165383;

    public static int dimen_400dp = 2131165384;

    public static int dimen_40dp = 2131165385;

    public static int dimen_44dp = 2131165386;

    public static int dimen_45dp = 2131165387;

    public static int dimen_48dp = 2131165388;

    public static int dimen_4dp = 2131165389;

    public static int dimen_50dp = 2131165390;

    public static int dimen_57dp = 2131165391;

    public static int dimen_5dp = 2131165392;

    public static int dimen_60dp = 2131165393;

    public static int dimen_6dp = 2131165394;

    public static int dimen_70dp = 2131165395;

    public static int dimen_80dp = 2131165396;

    public static int dimen_8dp = 2131165397;

    public static int dimen_8sp = 2131165398;

    public static int dimen_90dp = 2131165399;

    public static int dimen_9dp = 2131165400;

    private dimen() {}
  }

  public static final class drawable {
    public static int ic_ipush_logo_splash_background = 2131230904;

    public static int ic_lovepush_logo_splash_background = 2131230906;

    public static int selector_button_background = 2131231070;

    public static int selector_button_error_background = 2131231071;

    public static int selector_dot = 2131231072;

    public static int selector_image_background = 2131231073;

    public static int selector_ripple_effect_background = 2131231074;

    public static int selector_spinner_background = 2131231075;

    public static int selector_stroke_0_5_image_background = 2131231076;

    public static int selector_transparent_background = 2131231079;

    public static int shape_corner_100_black_background = 2131231082;

    public static int shape_corner_10_black_background = 2131231083;

    public static int shape_corner_10_stroke_black_transparent_background = 2131231085;

    public static int shape_corner_10_stroke_black_white_background = 2131231086;

    public static int shape_corner_12_ffe5ec_background = 2131231088;

    public static int shape_corner_18_6f00d2_background = 2131231091;

    public static int shape_corner_18_black_background = 2131231092;

    public static int shape_corner_20_black_background = 2131231094;

    public static int shape_corner_50_black_background = 2131231110;

    public static int shape_dot_selected = 2131231115;

    public static int shape_dot_unselected = 2131231116;

    private drawable() {}
  }

  public static final class id {
    public static int back_image_button = 2131296357;

    public static int content_text_view = 2131296420;

    public static int dismiss_text_view = 2131296456;

    public static int icon_image_button = 2131296540;

    public static int loading_layout = 2131296589;

    public static int loading_text_view = 2131296590;

    public static int message_text_view = 2131296623;

    public static int negative_text_view = 2131296670;

    public static int positive_text_view = 2131296707;

    public static int right_icon_image_view = 2131296732;

    public static int right_text_view = 2131296734;

    public static int snack_bar_layout = 2131296796;

    public static int title_text_view = 2131296866;

    public static int view_horizontal_line = 2131296911;

    public static int view_vertical_line = 2131296919;

    private id() {}
  }

  public static final class layout {
    public static int button_card_view = 2131492899;

    public static int custom_toolbar = 2131492901;

    public static int dialog_fragment_one_button_message = 2131492917;

    public static int dialog_fragment_two_button_message = 2131492918;

    public static int item_snack_bar = 2131492933;

    public static int loading_dialog = 2131492941;

    public static int popup_window_loading = 2131493000;

    private layout() {}
  }

  public static final class mipmap {
    public static int arrow_back = 2131623936;

    public static int ic_app_back = 2131623938;

    public static int ic_close = 2131623941;

    public static int ic_ipush_logo_splash = 2131623948;

    public static int ic_ipush_logo_splash_foreground = 2131623949;

    public static int ic_ipush_logo_splash_round = 2131623950;

    public static int ic_lovepush_logo_splash = 2131623955;

    public static int ic_lovepush_logo_splash_foreground = 2131623956;

    public static int ic_lovepush_logo_splash_round = 2131623957;

    public static int ic_save = 2131623962;

    public static int ic_search = 2131623963;

    private mipmap() {}
  }

  public static final class string {
    public static int empty = 2131886157;

    public static int text_alert = 2131886381;

    public static int text_all_select = 2131886382;

    public static int text_allow_love_push_get_permission = 2131886383;

    public static int text_cancel = 2131886384;

    public static int text_click_twice_exit = 2131886388;

    public static int text_confirm = 2131886389;

    public static int text_day_friday = 2131886392;

    public static int text_day_monday = 2131886393;

    public static int text_day_saturday = 2131886394;

    public static int text_day_sunday = 2131886395;

    public static int text_day_thursday = 2131886396;

    public static int text_day_tuesday = 2131886397;

    public static int text_day_wednesday = 2131886398;

    public static int text_delete = 2131886399;

    public static int text_edit = 2131886402;

    public static int text_great = 2131886417;

    public static int text_loading = 2131886419;

    public static int text_post_notification = 2131886432;

    public static int text_privacy_hint = 2131886435;

    public static int text_save = 2131886446;

    public static int text_save_image_success = 2131886449;

    public static int text_storage = 2131886464;

    public static int toast_function_not_open = 2131886515;

    public static int toast_please_accept_permission = 2131886516;

    private string() {}
  }

  public static final class style {
    public static int DialogAnimationStyle = 2131951910;

    public static int DialogFragmentFullScreenTheme = 2131951911;

    public static int NotOpenAlertDialogCustom = 2131951932;

    public static int PickerDialogButtonStyle = 2131951933;

    public static int PickerDialogTheme = 2131951934;

    private style() {}
  }

  public static final class styleable {
    public static int ButtonCardView_button_icon = 0;

    public static int ButtonCardView_button_icon_visible = 1;

    public static int ButtonCardView_button_title = 2;

    public static int ButtonCardView_button_title_color = 3;

    public static int ButtonCardView_button_title_visible = 4;

    public static int CustomToolbar_toolbar_back_visible = 0;

    public static int CustomToolbar_toolbar_left_icon = 1;

    public static int CustomToolbar_toolbar_right_icon = 2;

    public static int CustomToolbar_toolbar_right_text = 3;

    public static int CustomToolbar_toolbar_title = 4;

    public static int CustomToolbar_toolbar_title_color = 5;

    public static int CustomToolbar_toolbar_title_size = 6;

    public static int RoundishImageView_cornerRadius = 0;

    public static int RoundishImageView_roundedCorners = 1;

    public static int TitledHorizontalField_field_icon = 0;

    public static int TitledHorizontalField_field_title = 1;

    public static int[] ButtonCardView = new int[] {
      R.attr.button_icon, R.attr.button_icon_visible, R.attr.button_title, R.attr.button_title_color, R.attr.button_title_visible
    };

    public static int[] CustomToolbar = new int[] {
      R.attr.toolbar_back_visible, R.attr.toolbar_left_icon, R.attr.toolbar_right_icon, R.attr.toolbar_right_text, R.attr.toolbar_title, R.attr.toolbar_title_color, R.attr.toolbar_title_size
    };

    public static int[] RoundishImageView = new int[] {
      R.attr.cornerRadius, R.attr.roundedCorners
    };

    public static int[] TitledHorizontalField = new int[] {
      R.attr.field_icon, R.attr.field_title
    };

    private styleable() {}
  }
}
