package mk.noureddine.newsengine;

public final class R {

  private R() {}

  public static final class array {

    public static int settings_history_labels = 0x7f030001;

    public static int settings_history_values = 0x7f030002;

    public static int settings_language_values = 0x7f030003;

    public static int settings_order_by_labels = 0x7f030004;

    public static int settings_order_by_values = 0x7f030005;

    public static int settings_text_size_labels = 0x7f030006;

    public static int settings_text_size_values = 0x7f030007;

    public static int settings_theme_labels = 0x7f030008;

    public static int settings_theme_values = 0x7f030009;

    private array() {}
  }

  public static final class color {

    public static int accent = 0x7f060019;

    public static int black = 0x7f060022;

    public static int blue_dark = 0x7f060023;

    public static int exit = 0x7f06006d;

    public static int gray = 0x7f060070;

    public static int hide = 0x7f060071;

    public static int ping = 0x7f060306;

    public static int primary = 0x7f060308;

    public static int primary_dark = 0x7f060309;

    public static int red = 0x7f060312;

    public static int svg_add = 0x7f060319;

    public static int svg_back_to_top = 0x7f06031a;

    public static int svg_color = 0x7f06031b;

    public static int svg_delete = 0x7f06031c;

    public static int svg_external_link = 0x7f06031d;

    public static int svg_home = 0x7f06031e;

    public static int svg_keyword = 0x7f06031f;

    public static int svg_notification = 0x7f060320;

    public static int svg_notification_off = 0x7f060321;

    public static int svg_offline = 0x7f060322;

    public static int svg_share = 0x7f060323;

    public static int svg_source = 0x7f060324;

    public static int swipe_1 = 0x7f060325;

    public static int swipe_2 = 0x7f060326;

    public static int swipe_3 = 0x7f060327;

    public static int transparent = 0x7f060330;

    public static int white = 0x7f060333;

    private color() {}
  }

  public static final class dimen {

    public static int activity_horizontal_margin = 0x7f070051;

    public static int activity_vertical_margin = 0x7f070052;

    public static int card_corner_radius = 0x7f070056;

    public static int dialog_source_icon_height = 0x7f070093;

    public static int dialog_source_icon_width = 0x7f070094;

    public static int fab_margin = 0x7f070097;

    public static int floating_action_button = 0x7f07009b;

    public static int image_share = 0x7f0700a3;

    public static int layout_margin = 0x7f0700a7;

    public static int layout_margin_4 = 0x7f0700a8;

    public static int layout_margin_5 = 0x7f0700a9;

    public static int layout_margin_8 = 0x7f0700aa;

    public static int nav_header_height = 0x7f07031a;

    public static int notification_icon = 0x7f07031f;

    public static int notification_title_margin = 0x7f070329;

    public static int padding = 0x7f07032c;

    public static int padding_bottom_4 = 0x7f07032d;

    public static int padding_url = 0x7f07032e;

    public static int recycler_view_langs = 0x7f070336;

    public static int source_card_corner_radius = 0x7f070337;

    public static int source_icon_height = 0x7f070338;

    public static int source_icon_margin = 0x7f070339;

    public static int source_icon_width = 0x7f07033a;

    public static int sp12 = 0x7f07033b;

    public static int sp14 = 0x7f07033c;

    public static int sp16 = 0x7f07033d;

    public static int sp18 = 0x7f07033e;

    public static int sp20 = 0x7f07033f;

    public static int sp22 = 0x7f070340;

    public static int sp24 = 0x7f070341;

    public static int thumbnail_image_height = 0x7f070346;

    public static int thumbnail_image_width = 0x7f070347;

    public static int title_card_padding = 0x7f070348;

    private dimen() {}
  }

  public static final class drawable {

    public static int ic_add = 0x7f08009e;

    public static int ic_back_to_top = 0x7f0800a1;

    public static int ic_delete = 0x7f0800aa;

    public static int ic_exit = 0x7f0800ab;

    public static int ic_external_link = 0x7f0800ac;

    public static int ic_filter = 0x7f0800ad;

    public static int ic_home = 0x7f0800ae;

    public static int ic_keyword = 0x7f0800b0;

    public static int ic_lock = 0x7f0800b1;

    public static int ic_news_engine = 0x7f0800b9;

    public static int ic_news_engine_notification = 0x7f0800ba;

    public static int ic_notification = 0x7f0800bb;

    public static int ic_notification_off = 0x7f0800bc;

    public static int ic_offline = 0x7f0800bd;

    public static int ic_placeholder = 0x7f0800c1;

    public static int ic_share = 0x7f0800c3;

    public static int ic_source = 0x7f0800c4;

    private drawable() {}
  }

  public static final class id {

    public static int action_add_keyword = 0x7f0a0035;

    public static int action_add_website = 0x7f0a0036;

    public static int action_contact_us = 0x7f0a003e;

    public static int action_exit = 0x7f0a0042;

    public static int action_settings = 0x7f0a0049;

    public static int author_card = 0x7f0a0060;

    public static int buttonRefresh = 0x7f0a007b;

    public static int button_first = 0x7f0a007c;

    public static int card_view = 0x7f0a0081;

    public static int card_view_layout = 0x7f0a0082;

    public static int content_frame = 0x7f0a00a1;

    public static int date_card = 0x7f0a00ad;

    public static int date_received_card = 0x7f0a00af;

    public static int dialog_source_color = 0x7f0a00bc;

    public static int dialog_source_icon = 0x7f0a00bd;

    public static int dialog_source_name = 0x7f0a00be;

    public static int dialog_source_notification = 0x7f0a00bf;

    public static int drawer_layout = 0x7f0a00cf;

    public static int editTextKeyword = 0x7f0a00d6;

    public static int empty_view = 0x7f0a00db;

    public static int fabAddKeyword = 0x7f0a00e5;

    public static int fabAddWebsite = 0x7f0a00e6;

    public static int fragment_settings = 0x7f0a00f6;

    public static int ic_lock = 0x7f0a010c;

    public static int icon_card = 0x7f0a010e;

    public static int imageView = 0x7f0a0116;

    public static int keyword = 0x7f0a0123;

    public static int keyword_delete = 0x7f0a0124;

    public static int langName = 0x7f0a0126;

    public static int listViewKeywords = 0x7f0a0131;

    public static int listViewSources = 0x7f0a0132;

    public static int loading_indicator = 0x7f0a0134;

    public static int name_card = 0x7f0a0174;

    public static int nav_filter = 0x7f0a0175;

    public static int nav_filter_source = 0x7f0a0176;

    public static int nav_home = 0x7f0a0177;

    public static int nav_keywords = 0x7f0a0178;

    public static int nav_notification = 0x7f0a0179;

    public static int nav_source_icon = 0x7f0a017a;

    public static int nav_sources = 0x7f0a017b;

    public static int nav_view = 0x7f0a017c;

    public static int navigation_group_sources = 0x7f0a0183;

    public static int notification_ads = 0x7f0a018d;

    public static int notification_ads_title = 0x7f0a018e;

    public static int notification_large = 0x7f0a0190;

    public static int notification_large_date = 0x7f0a0191;

    public static int notification_large_image = 0x7f0a0192;

    public static int notification_large_source = 0x7f0a0193;

    public static int notification_large_source_icon = 0x7f0a0194;

    public static int notification_large_title = 0x7f0a0195;

    public static int notification_share = 0x7f0a0198;

    public static int notification_small = 0x7f0a0199;

    public static int notification_small_source_icon = 0x7f0a019a;

    public static int notification_small_title = 0x7f0a019b;

    public static int notification_visit_article = 0x7f0a019c;

    public static int progressBar = 0x7f0a01c5;

    public static int push_notification = 0x7f0a01c8;

    public static int radio_ar = 0x7f0a01ca;

    public static int radio_en = 0x7f0a01cb;

    public static int radio_es = 0x7f0a01cc;

    public static int radio_fr = 0x7f0a01cd;

    public static int radio_group = 0x7f0a01ce;

    public static int recyclerViewLangs = 0x7f0a01d1;

    public static int recycler_view = 0x7f0a01d2;

    public static int section_card = 0x7f0a01f0;

    public static int share_image_card = 0x7f0a01f6;

    public static int sliding_tabs = 0x7f0a0201;

    public static int source_card = 0x7f0a0206;

    public static int source_delete = 0x7f0a0207;

    public static int source_icon_card = 0x7f0a0208;

    public static int sources_fragment_layout = 0x7f0a0209;

    public static int swipe_refresh = 0x7f0a0225;

    public static int switch_notification = 0x7f0a0227;

    public static int textView = 0x7f0a023d;

    public static int textview_first = 0x7f0a0247;

    public static int thumbnail_image_card = 0x7f0a0248;

    public static int title_card = 0x7f0a024c;

    public static int toolbar = 0x7f0a024f;

    public static int url_card = 0x7f0a0262;

    public static int viewpager = 0x7f0a026d;

    private id() {}
  }

  public static final class layout {

    public static int activity_add_website = 0x7f0d001c;

    public static int activity_exit = 0x7f0d001d;

    public static int activity_language = 0x7f0d001e;

    public static int activity_main = 0x7f0d001f;

    public static int app_bar_main = 0x7f0d0020;

    public static int content_main = 0x7f0d0025;

    public static int fragment_first = 0x7f0d0037;

    public static int fragment_home = 0x7f0d0038;

    public static int fragment_keywords = 0x7f0d0039;

    public static int fragment_sources = 0x7f0d003a;

    public static int frame_dialog_about = 0x7f0d003b;

    public static int frame_dialog_color = 0x7f0d003c;

    public static int frame_dialog_empty = 0x7f0d003d;

    public static int frame_dialog_keyword = 0x7f0d003e;

    public static int frame_dialog_source = 0x7f0d003f;

    public static int item_keyword_list = 0x7f0d0043;

    public static int item_lang_list = 0x7f0d0044;

    public static int item_news_list = 0x7f0d0045;

    public static int item_source_list = 0x7f0d0046;

    public static int nav_drawer_source = 0x7f0d007a;

    public static int nav_header_main = 0x7f0d007b;

    public static int notification_ads = 0x7f0d007e;

    public static int notification_large = 0x7f0d007f;

    public static int notification_small = 0x7f0d0082;

    public static int settings_activity = 0x7f0d00a1;

    public static int visit_article_activity = 0x7f0d00a3;

    private layout() {}
  }

  public static final class menu {

    public static int activity_main_drawer = 0x7f0f0000;

    public static int main = 0x7f0f0001;

    private menu() {}
  }

  public static final class string {

    public static int action_add_keyword = 0x7f12001c;

    public static int action_add_website = 0x7f12001d;

    public static int action_back_to_top = 0x7f12001e;

    public static int action_contact_us = 0x7f12001f;

    public static int action_delete_keyword = 0x7f120020;

    public static int action_delete_source = 0x7f120021;

    public static int action_edit_keyword = 0x7f120022;

    public static int action_edit_source = 0x7f120023;

    public static int action_edit_source_color = 0x7f120024;

    public static int action_rate_us = 0x7f120025;

    public static int action_settings = 0x7f120026;

    public static int add_keyword = 0x7f120027;

    public static int alert_dialog_notification = 0x7f120028;

    public static int alert_negative_button = 0x7f120029;

    public static int alert_negative_close_button = 0x7f12002a;

    public static int alert_positive_add_button = 0x7f12002b;

    public static int alert_positive_choose_button = 0x7f12002c;

    public static int alert_positive_delete_button = 0x7f12002d;

    public static int alert_positive_edit_button = 0x7f12002e;

    public static int alert_positive_exit_button = 0x7f12002f;

    public static int app_exit_msg = 0x7f120033;

    public static int app_exit_title = 0x7f120034;

    public static int app_name = 0x7f120035;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f12004b;

    public static int com_google_firebase_crashlytics_version_control_info = 0x7f12004c;

    public static int default_web_client_id = 0x7f120063;

    public static int email_key = 0x7f120065;

    public static int email_label = 0x7f120066;

    public static int exit_label = 0x7f120069;

    public static int firebase_database_url = 0x7f120072;

    public static int first_fragment_label = 0x7f120073;

    public static int game_id = 0x7f120074;

    public static int gcm_defaultSenderId = 0x7f120075;

    public static int google_api_key = 0x7f120076;

    public static int google_app_id = 0x7f120077;

    public static int google_crash_reporting_api_key = 0x7f120078;

    public static int google_storage_bucket = 0x7f120079;

    public static int hide_label = 0x7f12007b;

    public static int image_des = 0x7f12007d;

    public static int image_des_ic_share = 0x7f12007e;

    public static int image_des_ic_visit = 0x7f12007f;

    public static int interstitial_id = 0x7f120082;

    public static int keyword_added = 0x7f120084;

    public static int keyword_already_exists = 0x7f120085;

    public static int lang_ar = 0x7f120086;

    public static int lang_en = 0x7f120087;

    public static int lang_es = 0x7f120088;

    public static int lang_fr = 0x7f120089;

    public static int lorem_ipsum = 0x7f12008a;

    public static int nav_filter = 0x7f120128;

    public static int navigation_drawer_close = 0x7f120129;

    public static int navigation_drawer_open = 0x7f12012a;

    public static int navigation_group_sources_title = 0x7f12012b;

    public static int next = 0x7f12012d;

    public static int no_internet_connection = 0x7f12012e;

    public static int no_news = 0x7f12012f;

    public static int no_source = 0x7f120130;

    public static int notification_channel_description = 0x7f120133;

    public static int notification_channel_id = 0x7f120134;

    public static int notification_channel_name = 0x7f120135;

    public static int notification_for_ads = 0x7f120136;

    public static int previous = 0x7f12013e;

    public static int project_id = 0x7f12013f;

    public static int rewarded_id = 0x7f120142;

    public static int second_fragment_label = 0x7f120147;

    public static int settings_country_key = 0x7f120149;

    public static int settings_country_label = 0x7f12014a;

    public static int settings_filter_source = 0x7f12014b;

    public static int settings_history_24h_label = 0x7f12014c;

    public static int settings_history_24h_value = 0x7f12014d;

    public static int settings_history_48h_label = 0x7f12014e;

    public static int settings_history_48h_value = 0x7f12014f;

    public static int settings_history_default = 0x7f120150;

    public static int settings_history_key = 0x7f120151;

    public static int settings_history_label = 0x7f120152;

    public static int settings_history_week_label = 0x7f120153;

    public static int settings_history_week_value = 0x7f120154;

    public static int settings_language_default = 0x7f120155;

    public static int settings_language_key = 0x7f120156;

    public static int settings_language_label = 0x7f120157;

    public static int settings_order_by_default = 0x7f120158;

    public static int settings_order_by_key = 0x7f120159;

    public static int settings_order_by_label = 0x7f12015a;

    public static int settings_order_by_newest_label = 0x7f12015b;

    public static int settings_order_by_newest_value = 0x7f12015c;

    public static int settings_order_by_oldest_label = 0x7f12015d;

    public static int settings_order_by_oldest_value = 0x7f12015e;

    public static int settings_text_size_default = 0x7f12015f;

    public static int settings_text_size_key = 0x7f120160;

    public static int settings_text_size_label = 0x7f120161;

    public static int settings_text_size_large_label = 0x7f120162;

    public static int settings_text_size_large_value = 0x7f120163;

    public static int settings_text_size_medium_label = 0x7f120164;

    public static int settings_text_size_medium_value = 0x7f120165;

    public static int settings_text_size_small_label = 0x7f120166;

    public static int settings_text_size_small_value = 0x7f120167;

    public static int settings_theme_dark_label = 0x7f120168;

    public static int settings_theme_dark_value = 0x7f120169;

    public static int settings_theme_default = 0x7f12016a;

    public static int settings_theme_key = 0x7f12016b;

    public static int settings_theme_label = 0x7f12016c;

    public static int settings_theme_light_label = 0x7f12016d;

    public static int settings_theme_light_value = 0x7f12016e;

    public static int settings_theme_system_label = 0x7f12016f;

    public static int settings_theme_system_value = 0x7f120170;

    public static int share_article = 0x7f120171;

    public static int source_added = 0x7f120175;

    public static int source_icon_des = 0x7f120176;

    public static int tab_title_filter = 0x7f12017e;

    public static int tab_title_home = 0x7f12017f;

    public static int tab_title_keywords = 0x7f120180;

    public static int tab_title_notification = 0x7f120181;

    public static int tab_title_sources = 0x7f120182;

    public static int title_activity_ads = 0x7f120184;

    public static int title_activity_countries = 0x7f120185;

    public static int title_activity_country = 0x7f120186;

    public static int title_activity_main2 = 0x7f120187;

    public static int title_activity_main3 = 0x7f120188;

    public static int title_activity_main4 = 0x7f120189;

    public static int title_activity_notifcation_permission = 0x7f12018a;

    public static int toolbar_title_add_website = 0x7f12018b;

    public static int updated_just_now = 0x7f12018e;

    public static int website_key = 0x7f120191;

    public static int website_label = 0x7f120192;

    private string() {}
  }

  public static final class style {

    public static int AppTheme = 0x7f13000b;

    public static int AppTheme_Material3 = 0x7f13000c;

    public static int AppTheme_NoActionBar = 0x7f13000d;

    public static int AppTheme_Transparent = 0x7f13000e;

    public static int CategoryTabStyle = 0x7f130127;

    public static int CategoryTabTextAppearance = 0x7f130128;

    public static int Dark_CategoryTabStyle = 0x7f130129;

    public static int Dark_DescriptionStyle = 0x7f13012a;

    public static int Dark_ImageViewStyle = 0x7f13012b;

    public static int DescriptionStyle = 0x7f13012c;

    public static int DrawerArrowStyle = 0x7f13012e;

    public static int NotificationButton = 0x7f130147;

    public static int OverflowButtonStyle = 0x7f130148;

    public static int TextViewStyle = 0x7f130242;

    public static int Theme_AppCompat_Translucent = 0x7f130259;

    public static int TitleStyle = 0x7f130321;

    public static int ToolBarStyle_TitleText = 0x7f130322;

    private style() {}
  }

  public static final class xml {

    public static int countries_ar = 0x7f150000;

    public static int countries_en = 0x7f150001;

    public static int countries_es = 0x7f150002;

    public static int countries_fr = 0x7f150003;

    public static int settings_main = 0x7f150005;

    private xml() {}
  }
}
