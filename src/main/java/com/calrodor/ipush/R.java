package com.calrodor.ipush;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int first_opening_remark = 2130903044;

    public static int man_names = 2130903047;

    public static int second_opening_remark = 2130903048;

    public static int woman_names = 2130903049;
  }

  public static final class color {
    private color() {}

    public static int black = 2131099682;

    public static int bottom_navigation_color = 2131099683;

    public static int color_0d5661 = 2131099713;

    public static int color_464646 = 2131099719;

    public static int color_492d65 = 2131099721;

    public static int color_8a8c91 = 2131099736;

    public static int color_ae492d65 = 2131099750;

    public static int color_ce4760 = 2131099754;

    public static int white = 2131100485;
  }

  public static final class dimen {
    private dimen() {}

    public static int fab_margin = 2131165403;
  }

  public static final class drawable {
    private drawable() {}

    public static int background_gradient_ce4760_492d65 = 2131230844;

    public static int bg_card_guided_tour = 2131230845;

    public static int bg_combat_guided_tour = 2131230846;

    public static int bg_home_banner = 2131230847;

    public static int bg_love_bible = 2131230848;

    public static int bg_love_strategy = 2131230849;

    public static int bg_love_training = 2131230850;

    public static int bg_love_tutor = 2131230851;

    public static int bg_subscription = 2131230852;

    public static int bg_tour_guided_tour = 2131230853;

    public static int bottom_navigation_view_selected_background = 2131230854;

    public static int ic_google = 2131230903;

    public static int image_ipush_title = 2131230919;

    public static int image_login_background = 2131230920;

    public static int image_lovapush_title = 2131230921;

    public static int image_love_actual_combat_background = 2131230922;

    public static int image_love_strategy_background = 2131230923;

    public static int image_love_strategy_white_background = 2131230924;

    public static int image_love_tutor_background = 2131230925;

    public static int image_love_tutor_bg_white = 2131230926;

    public static int image_mug_shot1 = 2131230927;

    public static int image_mug_shot2 = 2131230928;

    public static int image_mug_shot3 = 2131230929;

    public static int image_mug_shot4 = 2131230930;

    public static int image_mug_shot5 = 2131230931;

    public static int image_mug_shot6 = 2131230932;

    public static int image_mug_shot7 = 2131230933;

    public static int image_mug_shot8 = 2131230934;

    public static int image_mug_shot9 = 2131230935;

    public static int image_tab_default_background = 2131230936;

    public static int image_teacher_personality_type_1 = 2131230937;

    public static int image_teacher_personality_type_2 = 2131230938;

    public static int image_teacher_personality_type_3 = 2131230939;

    public static int image_teacher_personality_type_4 = 2131230940;

    public static int image_teacher_personality_type_5 = 2131230941;

    public static int image_tutor_teacher_1 = 2131230942;

    public static int image_tutor_teacher_2 = 2131230943;

    public static int image_tutor_teacher_3 = 2131230944;

    public static int image_tutor_teacher_4 = 2131230945;

    public static int image_tutor_teacher_5 = 2131230946;

    public static int image_tutor_teacher_6 = 2131230947;

    public static int image_tutor_teacher_7 = 2131230948;

    public static int mug_shot_training_female1 = 2131231007;

    public static int mug_shot_training_female10 = 2131231008;

    public static int mug_shot_training_female11 = 2131231009;

    public static int mug_shot_training_female12 = 2131231010;

    public static int mug_shot_training_female13 = 2131231011;

    public static int mug_shot_training_female14 = 2131231012;

    public static int mug_shot_training_female15 = 2131231013;

    public static int mug_shot_training_female16 = 2131231014;

    public static int mug_shot_training_female17 = 2131231015;

    public static int mug_shot_training_female18 = 2131231016;

    public static int mug_shot_training_female19 = 2131231017;

    public static int mug_shot_training_female2 = 2131231018;

    public static int mug_shot_training_female20 = 2131231019;

    public static int mug_shot_training_female21 = 2131231020;

    public static int mug_shot_training_female22 = 2131231021;

    public static int mug_shot_training_female23 = 2131231022;

    public static int mug_shot_training_female24 = 2131231023;

    public static int mug_shot_training_female25 = 2131231024;

    public static int mug_shot_training_female26 = 2131231025;

    public static int mug_shot_training_female27 = 2131231026;

    public static int mug_shot_training_female28 = 2131231027;

    public static int mug_shot_training_female29 = 2131231028;

    public static int mug_shot_training_female3 = 2131231029;

    public static int mug_shot_training_female30 = 2131231030;

    public static int mug_shot_training_female4 = 2131231031;

    public static int mug_shot_training_female5 = 2131231032;

    public static int mug_shot_training_female6 = 2131231033;

    public static int mug_shot_training_female7 = 2131231034;

    public static int mug_shot_training_female8 = 2131231035;

    public static int mug_shot_training_female9 = 2131231036;

    public static int mug_shot_training_male1 = 2131231037;

    public static int mug_shot_training_male10 = 2131231038;

    public static int mug_shot_training_male11 = 2131231039;

    public static int mug_shot_training_male12 = 2131231040;

    public static int mug_shot_training_male13 = 2131231041;

    public static int mug_shot_training_male14 = 2131231042;

    public static int mug_shot_training_male15 = 2131231043;

    public static int mug_shot_training_male2 = 2131231044;

    public static int mug_shot_training_male3 = 2131231045;

    public static int mug_shot_training_male4 = 2131231046;

    public static int mug_shot_training_male5 = 2131231047;

    public static int mug_shot_training_male6 = 2131231048;

    public static int mug_shot_training_male7 = 2131231049;

    public static int mug_shot_training_male8 = 2131231050;

    public static int mug_shot_training_male9 = 2131231051;

    public static int ripple_shape_corner_20_stroke_1_white_background = 2131231069;

    public static int selector_switch = 2131231077;

    public static int selector_switch_thumb = 2131231078;

    public static int shape_5_stroke_ff0000_transparent_background = 2131231080;

    public static int shape_ad_fbcdd8_background = 2131231081;

    public static int shape_corner_10_stroke_1_white_background = 2131231084;

    public static int shape_corner_128_stroke_1_fbcdd8_background = 2131231087;

    public static int shape_corner_150_stroke_1_fbcdd8_background = 2131231089;

    public static int shape_corner_16_ae492d65_background = 2131231090;

    public static int shape_corner_20_80fbcdd8_alpha_70_background = 2131231093;

    public static int shape_corner_20_e8779b_background = 2131231095;

    public static int shape_corner_20_fbcdd8_background = 2131231096;

    public static int shape_corner_20_fbcdd8_stroke_5_e8779b_background = 2131231097;

    public static int shape_corner_20_ffe5ec_background = 2131231098;

    public static int shape_corner_20_stroke_1_fbcdd8_white_background = 2131231099;

    public static int shape_corner_20_stroke_1_ffe5ec_fbcdd8_background = 2131231100;

    public static int shape_corner_20_stroke_1_white_background = 2131231101;

    public static int shape_corner_20_stroke_e8779b_transparent_background = 2131231102;

    public static int shape_corner_21_black_background = 2131231103;

    public static int shape_corner_21_e6e6e6_background = 2131231104;

    public static int shape_corner_21_fbcdd8_stroke_1_e8779b_background = 2131231105;

    public static int shape_corner_22_black_stroke_transparent_background = 2131231106;

    public static int shape_corner_30_black_background = 2131231107;

    public static int shape_corner_33_stroke_3_white_background = 2131231108;

    public static int shape_corner_50_464646_background = 2131231109;

    public static int shape_corner_50_e8779b_background = 2131231111;

    public static int shape_corner_50_fbcdd8_background = 2131231112;

    public static int shape_corner_50_gradient_ce4760_492d65_background = 2131231113;

    public static int shape_corner_50_stroke_1_white_background = 2131231114;

    public static int shape_oval = 2131231117;

    public static int shape_oval_white_background = 2131231118;
  }

  public static final class id {
    private id() {}

    public static int FirstFragment = 2131296261;

    public static int SecondFragment = 2131296269;

    public static int action_FirstFragment_to_SecondFragment = 2131296309;

    public static int action_SecondFragment_to_FirstFragment = 2131296310;

    public static int activate_vip_exclusive_text_view = 2131296329;

    public static int ad_attribution_text_view = 2131296331;

    public static int ad_image_view = 2131296332;

    public static int ad_media_view = 2131296333;

    public static int ad_text_view = 2131296334;

    public static int ad_title_layout = 2131296335;

    public static int back_image_view = 2131296358;

    public static int bible_image_view = 2131296364;

    public static int btnGoogle = 2131296378;

    public static int chat_list_recycler_view = 2131296392;

    public static int clBibleLayout = 2131296397;

    public static int clItem = 2131296398;

    public static int clLoginSignIn = 2131296399;

    public static int clTextInput = 2131296400;

    public static int cl_text_input = 2131296401;

    public static int close_image_button = 2131296406;

    public static int close_room_text_view = 2131296407;

    public static int constraintLayout = 2131296413;

    public static int constraintLayout2 = 2131296414;

    public static int contact_us_layout = 2131296415;

    public static int content_layout = 2131296419;

    public static int custom_toolbar = 2131296430;

    public static int delete_account_text_view = 2131296438;

    public static int description_layout = 2131296441;

    public static int dot_layout = 2131296457;

    public static int download_image_button = 2131296458;

    public static int edit_profile_layout = 2131296473;

    public static int editable_layout = 2131296476;

    public static int editable_mug_shot_shapeable_image_view = 2131296477;

    public static int editable_name_text_view = 2131296478;

    public static int enter_edit_text = 2131296486;

    public static int enter_layout = 2131296487;

    public static int entering_text_view = 2131296488;

    public static int etTextInput = 2131296489;

    public static int first_ripple_view = 2131296502;

    public static int gender_image_button = 2131296515;

    public static int guided_tour_viewpager = 2131296525;

    public static int guideline = 2131296526;

    public static int guideline1 = 2131296527;

    public static int headline_text_view = 2131296530;

    public static int inside_layout = 2131296550;

    public static int item_layout = 2131296554;

    public static int ivBackPage = 2131296556;

    public static int ivBotPics = 2131296557;

    public static int ivCard = 2131296558;

    public static int ivClose = 2131296559;

    public static int ivCloseChatroom = 2131296560;

    public static int ivGuidedTour = 2131296561;

    public static int ivLoginBackground = 2131296562;

    public static int ivLoginSignIn = 2131296563;

    public static int ivSend = 2131296564;

    public static int ivSex = 2131296565;

    public static int layoutTopBar = 2131296570;

    public static int linearLayout = 2131296578;

    public static int llAdLayout = 2131296581;

    public static int llBotChat = 2131296582;

    public static int llChatDate = 2131296583;

    public static int llDot = 2131296584;

    public static int llGoogleSignIn = 2131296585;

    public static int llLoadingAnim = 2131296586;

    public static int llTutorItem = 2131296587;

    public static int llUserChat = 2131296588;

    public static int logout_layout = 2131296592;

    public static int lvLauncherAnim = 2131296595;

    public static int mug_shot_shapeable_image_view = 2131296656;

    public static int name_text_view = 2131296658;

    public static int native_ad_view = 2131296659;

    public static int nav_graph = 2131296661;

    public static int non_editable_layout = 2131296676;

    public static int page_icon_image_button = 2131296693;

    public static int page_title_text_view = 2131296694;

    public static int price_text_view = 2131296713;

    public static int push_notification_layout = 2131296716;

    public static int push_notification_switch = 2131296717;

    public static int random_text_view = 2131296719;

    public static int replace_frame_layout = 2131296723;

    public static int restore_purchases_layout = 2131296726;

    public static int ripple_anim_layout = 2131296735;

    public static int rvChatList = 2131296739;

    public static int rvList = 2131296740;

    public static int second_ripple_view = 2131296775;

    public static int send_image_view = 2131296781;

    public static int setting_image_button = 2131296782;

    public static int share_bible_text_view = 2131296783;

    public static int subscribe_text_view = 2131296827;

    public static int subtitle_text_view = 2131296828;

    public static int terms_text_view = 2131296845;

    public static int top_banner_image_button = 2131296872;

    public static int top_bar_layout = 2131296873;

    public static int tvBotChat = 2131296883;

    public static int tvBotSendTime = 2131296884;

    public static int tvChatDate = 2131296885;

    public static int tvClose = 2131296886;

    public static int tvEntering = 2131296887;

    public static int tvHashTag = 2131296888;

    public static int tvName = 2131296889;

    public static int tvNextStep = 2131296890;

    public static int tvPrivacyCommit = 2131296891;

    public static int tvShare = 2131296892;

    public static int tvSkip = 2131296893;

    public static int tvStampTime = 2131296894;

    public static int tvStatement = 2131296895;

    public static int tvTalkToHim = 2131296896;

    public static int tvTitle = 2131296897;

    public static int tvTrainRemind = 2131296898;

    public static int tvUserChat = 2131296899;

    public static int tvUserSendTime = 2131296900;

    public static int tv_subscription = 2131296901;

    public static int unlock_love_combat_layout = 2131296905;

    public static int unlock_more_tutor_layout = 2131296906;

    public static int unlock_training_layout = 2131296907;

    public static int view_pager2 = 2131296913;

    public static int whole_layout = 2131296923;
  }

  public static final class layout {
    private layout() {}

    public static int activity_launch = 2131492892;

    public static int activity_login = 2131492893;

    public static int activity_main = 2131492894;

    public static int activity_process = 2131492895;

    public static int fragment_love_training = 2131492921;

    public static int fragment_love_tutor = 2131492922;

    public static int fragment_setting = 2131492923;

    public static int fragment_subscription = 2131492924;

    public static int item_chat_bot = 2131492928;

    public static int item_chat_date = 2131492929;

    public static int item_chat_user = 2131492930;

    public static int item_home_view_pager = 2131492931;

    public static int item_love_tutor = 2131492932;

    public static int item_training_teacher_menu = 2131492934;

    public static int layout_card_dialog = 2131492935;

    public static int layout_chatroom_top_bar = 2131492936;

    public static int layout_guided_tour = 2131492937;

    public static int layout_guided_tour_dialog = 2131492938;

    public static int layout_loading = 2131492939;

    public static int layout_tutor_dialog = 2131492940;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_actual_combat = 2131623937;

    public static int ic_app_back_pink = 2131623939;

    public static int ic_check = 2131623940;

    public static int ic_close = 2131623941;

    public static int ic_close_black = 2131623942;

    public static int ic_crown_black = 2131623943;

    public static int ic_crown_round = 2131623944;

    public static int ic_download = 2131623945;

    public static int ic_edit = 2131623946;

    public static int ic_female = 2131623947;

    public static int ic_launcher = 2131623951;

    public static int ic_logout = 2131623952;

    public static int ic_love_training = 2131623953;

    public static int ic_love_tutor = 2131623954;

    public static int ic_mail = 2131623958;

    public static int ic_male = 2131623959;

    public static int ic_refresh = 2131623960;

    public static int ic_remove_ad = 2131623961;

    public static int ic_send = 2131623964;

    public static int ic_setting = 2131623965;

    public static int ic_unsend = 2131623966;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_graph = 2131689472;
  }

  public static final class string {
    private string() {}

    public static int action_settings = 2131886107;

    public static int app_name = 2131886111;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131886132;

    public static int default_web_client_id = 2131886155;

    public static int first_fragment_label = 2131886180;

    public static int gcm_defaultSenderId = 2131886181;

    public static int google_api_key = 2131886185;

    public static int google_app_id = 2131886186;

    public static int google_crash_reporting_api_key = 2131886187;

    public static int google_storage_bucket = 2131886188;

    public static int hint_enter_generate_qrcode_text = 2131886190;

    public static int hint_please_enter_comment_or_feedback = 2131886191;

    public static int hint_tips_cannot_scan_take_farther_away = 2131886192;

    public static int next = 2131886299;

    public static int previous = 2131886318;

    public static int project_id = 2131886319;

    public static int second_fragment_label = 2131886332;

    public static int snack_bar_camera_launch_fail = 2131886335;

    public static int snack_bar_cannot_find_email_app = 2131886336;

    public static int snack_bar_network_error_try_again = 2131886337;

    public static int snack_bar_open_gps_first = 2131886338;

    public static int tab_love_bible = 2131886341;

    public static int tab_love_training = 2131886342;

    public static int tab_love_tutor = 2131886343;

    public static int tab_setting = 2131886344;

    public static int tag_description = 2131886345;

    public static int tag_training_opening_1 = 2131886346;

    public static int tag_training_opening_2 = 2131886347;

    public static int tag_training_opening_3 = 2131886348;

    public static int tag_training_opening_4 = 2131886349;

    public static int tag_training_opening_5 = 2131886350;

    public static int tag_training_opening_6 = 2131886351;

    public static int tag_training_opening_7 = 2131886352;

    public static int tag_training_opening_8 = 2131886353;

    public static int tag_training_teacher_1 = 2131886354;

    public static int tag_training_teacher_2 = 2131886355;

    public static int tag_training_teacher_3 = 2131886356;

    public static int tag_training_teacher_4 = 2131886357;

    public static int tag_training_teacher_5 = 2131886358;

    public static int tag_training_teacher_6 = 2131886359;

    public static int tag_training_teacher_7 = 2131886360;

    public static int tag_training_teacher_8 = 2131886361;

    public static int tag_training_teacher_normal = 2131886362;

    public static int tag_tutor_display_use_teacher_1 = 2131886363;

    public static int tag_tutor_display_use_teacher_2 = 2131886364;

    public static int tag_tutor_display_use_teacher_3 = 2131886365;

    public static int tag_tutor_display_use_teacher_4 = 2131886366;

    public static int tag_tutor_display_use_teacher_5 = 2131886367;

    public static int tag_tutor_display_use_teacher_6 = 2131886368;

    public static int tag_tutor_display_use_teacher_7 = 2131886369;

    public static int tag_tutor_teacher_1 = 2131886370;

    public static int tag_tutor_teacher_2 = 2131886371;

    public static int tag_tutor_teacher_3 = 2131886372;

    public static int tag_tutor_teacher_4 = 2131886373;

    public static int tag_tutor_teacher_5 = 2131886374;

    public static int tag_tutor_teacher_6 = 2131886375;

    public static int tag_tutor_teacher_7 = 2131886376;

    public static int tag_tutor_teacher_normal = 2131886377;

    public static int text_150 = 2131886378;

    public static int text_activate_vip_exclusive_priviledges = 2131886379;

    public static int text_ad = 2131886380;

    public static int text_alert = 2131886381;

    public static int text_cancel = 2131886384;

    public static int text_chat_with_him = 2131886385;

    public static int text_choose_train_teacher = 2131886386;

    public static int text_choose_tutor_teacher = 2131886387;

    public static int text_confirm = 2131886389;

    public static int text_contact_us = 2131886390;

    public static int text_copy_text = 2131886391;

    public static int text_delete_account = 2131886400;

    public static int text_delete_record = 2131886401;

    public static int text_edit_profile = 2131886403;

    public static int text_end_consult = 2131886404;

    public static int text_end_training = 2131886405;

    public static int text_english = 2131886406;

    public static int text_enter_lovepush = 2131886407;

    public static int text_enter_the_training = 2131886408;

    public static int text_feedback = 2131886409;

    public static int text_gemini_catch_response = 2131886410;

    public static int text_generate = 2131886411;

    public static int text_generate_enter_hint = 2131886412;

    public static int text_generate_record = 2131886413;

    public static int text_get_answer_now = 2131886414;

    public static int text_go_subscription_page = 2131886415;

    public static int text_google_login = 2131886416;

    public static int text_help_you_solve_love_problem = 2131886418;

    public static int text_logout = 2131886420;

    public static int text_love_bible_format = 2131886421;

    public static int text_love_notification_content = 2131886422;

    public static int text_love_notification_title = 2131886423;

    public static int text_love_push_customer_service = 2131886424;

    public static int text_lovepush_close_train_title = 2131886425;

    public static int text_lovepush_close_tutor_title = 2131886426;

    public static int text_next_step = 2131886427;

    public static int text_no_subscription_got_it = 2131886428;

    public static int text_not_enter_feedback_yet = 2131886429;

    public static int text_nt = 2131886430;

    public static int text_please_select_mail_app = 2131886431;

    public static int text_post_notification = 2131886432;

    public static int text_privacy = 2131886433;

    public static int text_privacy_commit = 2131886434;

    public static int text_push_notification_cause_some_problem = 2131886436;

    public static int text_push_notification_permission_need = 2131886437;

    public static int text_qrcode_already_save = 2131886438;

    public static int text_randomize_profile_picture = 2131886439;

    public static int text_reference = 2131886440;

    public static int text_remove_all_ads = 2131886441;

    public static int text_reset = 2131886442;

    public static int text_restore_purchases = 2131886443;

    public static int text_return_training = 2131886444;

    public static int text_return_tutor = 2131886445;

    public static int text_save_and_share = 2131886447;

    public static int text_save_fail = 2131886448;

    public static int text_scan_record = 2131886450;

    public static int text_scan_result_copy = 2131886451;

    public static int text_scan_result_url_direct_page = 2131886452;

    public static int text_scan_text_already_copy = 2131886453;

    public static int text_send = 2131886454;

    public static int text_setting_category = 2131886455;

    public static int text_share = 2131886456;

    public static int text_share_bible = 2131886457;

    public static int text_simplefied_chinese = 2131886458;

    public static int text_skip_guided_tour = 2131886459;

    public static int text_stamp_today = 2131886460;

    public static int text_stamp_yesterday = 2131886461;

    public static int text_start_chatting_accumulate_experience = 2131886462;

    public static int text_statement_hint = 2131886463;

    public static int text_subscribe_to_unlock_all_features = 2131886465;

    public static int text_subscribed = 2131886466;

    public static int text_subscription = 2131886467;

    public static int text_subscription_price = 2131886468;

    public static int text_subscription_warning = 2131886469;

    public static int text_sure = 2131886470;

    public static int text_sure_to_logout = 2131886471;

    public static int text_sure_to_send_feedback = 2131886472;

    public static int text_talk_to_him = 2131886473;

    public static int text_today_love_suggestion = 2131886474;

    public static int text_traditional_chinese = 2131886475;

    public static int text_train_opening_remind = 2131886476;

    public static int text_training_exception_response_1 = 2131886477;

    public static int text_training_exception_response_2 = 2131886478;

    public static int text_training_exception_response_3 = 2131886479;

    public static int text_training_exception_response_4 = 2131886480;

    public static int text_training_exception_response_5 = 2131886481;

    public static int text_training_exception_response_6 = 2131886482;

    public static int text_training_exception_response_7 = 2131886483;

    public static int text_training_exception_response_8 = 2131886484;

    public static int text_training_no_subscription = 2131886485;

    public static int text_tutor_exception_response_1 = 2131886486;

    public static int text_tutor_exception_response_2 = 2131886487;

    public static int text_tutor_exception_response_3 = 2131886488;

    public static int text_tutor_exception_response_4 = 2131886489;

    public static int text_tutor_exception_response_5 = 2131886490;

    public static int text_tutor_exception_response_6 = 2131886491;

    public static int text_tutor_exception_response_7 = 2131886492;

    public static int text_tutor_format = 2131886493;

    public static int text_tutor_teacher_1 = 2131886494;

    public static int text_tutor_teacher_2 = 2131886495;

    public static int text_tutor_teacher_3 = 2131886496;

    public static int text_tutor_teacher_4 = 2131886497;

    public static int text_tutor_teacher_5 = 2131886498;

    public static int text_tutor_teacher_6 = 2131886499;

    public static int text_tutor_teacher_7 = 2131886500;

    public static int text_unlock_love_training = 2131886501;

    public static int text_unlock_love_training_feature = 2131886502;

    public static int text_unlock_more_love_tutors = 2131886503;

    public static int text_use_language_response = 2131886504;

    public static int text_write_external_permission_cause_some_problem = 2131886505;

    public static int text_write_external_permission_need = 2131886506;

    public static int title_binance = 2131886507;

    public static int title_current_price = 2131886508;

    public static int title_feedback = 2131886509;

    public static int title_funding_rate = 2131886510;

    public static int title_future = 2131886511;

    public static int title_generate_text = 2131886512;

    public static int title_spot = 2131886513;

    public static int title_symbol = 2131886514;

    public static int toast_please_check_network = 2131886517;

    public static int training_teacher_name1 = 2131886518;

    public static int training_teacher_name2 = 2131886519;

    public static int training_teacher_name3 = 2131886520;

    public static int training_teacher_name4 = 2131886521;

    public static int training_teacher_name5 = 2131886522;

    public static int training_teacher_name6 = 2131886523;

    public static int training_teacher_name7 = 2131886524;

    public static int training_teacher_name8 = 2131886525;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_LovePush = 2131951703;

    public static int CustomTabLayout = 2131951909;

    public static int ShapeableCircleCorner = 2131952056;

    public static int ShapeableRoundedCorner = 2131952057;

    public static int ShapeableRoundedCorner_130 = 2131952058;

    public static int ShapeableRoundedCorner_150 = 2131952059;

    public static int Theme_App_Starting = 2131952180;

    public static int Theme_LovePush = 2131952211;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132082689;

    public static int data_extraction_rules = 2132082691;

    public static int file_paths = 2132082692;
  }
}
