package com.dorledex;

public final class R {
    public static final class anim {
        public static final int popup_enter = 0x7f040000;
        public static final int popup_exit = 0x7f040001;
    }
    public static final class array {
        public static final int UMageList = 0x7f090000;
        public static final int UMgenderList = 0x7f090001;
    }
    public static final class attr {
        /** Sets active color of circle flowIndicator.
         */
        public static final int activeColor = 0x7f010001;
        /** Sets active type of circle flowIndicator.
         */
        public static final int activeType = 0x7f010007;
        public static final int centered = 0x7f010004;
        /** Sets the size of the clipping bounds
         */
        public static final int clipPadding = 0x7f010009;
        public static final int count = 0x7f010013;
        /** custom typeface.
         */
        public static final int customTypeface = 0x7f010012;
        public static final int fadeOut = 0x7f010005;
        /** Sets the color of the footer line
         */
        public static final int footerColor = 0x7f010010;
        /** Sets the size of the footer line
         */
        public static final int footerLineHeight = 0x7f01000f;
        /** Sets the size of the footer indicator
         */
        public static final int footerTriangleHeight = 0x7f010011;
        /** Sets inactive color of circle flowIndicator.
         */
        public static final int inactiveColor = 0x7f010002;
        /** Sets inactive type of circle flowIndicator.
         */
        public static final int inactiveType = 0x7f010006;
        /** Indicate the color of a normal point
         */
        public static final int point_normal_color = 0x7f010017;
        /** Indicate the radius of a point
         */
        public static final int point_radius = 0x7f010018;
        /** Indicate the color of a seleted point 
         */
        public static final int point_seleted_color = 0x7f010016;
        /** Indicate the size of a point
         */
        public static final int point_size = 0x7f010015;
        public static final int radius = 0x7f010003;
        public static final int selectedBold = 0x7f01000b;
        public static final int selectedColor = 0x7f01000a;
        public static final int selectedSize = 0x7f01000c;
        /** Sets the size of the side buffer
         */
        public static final int sidebuffer = 0x7f010000;
        /** Indicate the space between points
         */
        public static final int space = 0x7f010014;
        public static final int textColor = 0x7f01000d;
        public static final int textSize = 0x7f01000e;
        public static final int titlePadding = 0x7f010008;
    }
    public static final class color {
        public static final int allbackgroud = 0x7f060000;
        public static final int balck_color = 0x7f060002;
        public static final int gray_color = 0x7f060004;
        public static final int listview_hintcolor = 0x7f060001;
        public static final int white_color = 0x7f060003;
    }
    public static final class drawable {
        public static final int about = 0x7f020000;
        public static final int about_image = 0x7f020001;
        public static final int app_list_corner_round = 0x7f020002;
        public static final int app_list_corner_round_bottom = 0x7f020003;
        public static final int app_list_corner_round_top = 0x7f020004;
        public static final int app_list_corner_shape = 0x7f020005;
        public static final int app_menu_set = 0x7f020006;
        public static final int app_shopinfo_change_help = 0x7f020007;
        public static final int app_system_menu_set_normal = 0x7f020008;
        public static final int app_system_menu_set_pressed = 0x7f020009;
        public static final int back_button = 0x7f02000a;
        public static final int back_selec_button = 0x7f02000b;
        public static final int big_button_down = 0x7f02000c;
        public static final int big_button_up = 0x7f02000d;
        public static final int busstop_button = 0x7f02000e;
        public static final int busstop_select_button = 0x7f02000f;
        public static final int button_select = 0x7f020010;
        public static final int da_marker_blue = 0x7f020011;
        public static final int da_marker_green = 0x7f020012;
        public static final int da_marker_red = 0x7f020013;
        public static final int da_marker_red_purple = 0x7f020014;
        public static final int down_button = 0x7f020015;
        public static final int down_select_button = 0x7f020016;
        public static final int graydrawable = 0x7f02006e;
        public static final int ic_launcher = 0x7f020017;
        public static final int ic_sz = 0x7f020018;
        public static final int info_bubble = 0x7f020019;
        public static final int line_four = 0x7f02001a;
        public static final int line_one = 0x7f02001b;
        public static final int line_three = 0x7f02001c;
        public static final int line_two = 0x7f02001d;
        public static final int list_divider = 0x7f02001e;
        public static final int list_item = 0x7f02001f;
        public static final int list_item_selected_color = 0x7f020020;
        public static final int list_item_unselected_color = 0x7f020021;
        public static final int listview_item_background = 0x7f020022;
        public static final int listview_item_head_background = 0x7f020023;
        public static final int listview_item_select_background = 0x7f020024;
        public static final int log_image = 0x7f020025;
        public static final int lsit_conner_bg = 0x7f020026;
        public static final int metro_submenu = 0x7f020027;
        public static final int mm_submenu_normal = 0x7f020028;
        public static final int mm_submenu_pressed = 0x7f020029;
        public static final int news_list_head_background = 0x7f02002a;
        public static final int news_title_image = 0x7f02002b;
        public static final int road_bt_back_location = 0x7f02002c;
        public static final int shopmessage_button = 0x7f02002d;
        public static final int shopmessage_select_button = 0x7f02002e;
        public static final int small_button_down = 0x7f02002f;
        public static final int small_button_up = 0x7f020030;
        public static final int sort_button = 0x7f020031;
        public static final int sort_select_button = 0x7f020032;
        public static final int staiton_show = 0x7f020033;
        public static final int station_near = 0x7f020034;
        public static final int suggestion_button = 0x7f020035;
        public static final int suggestion_select_button = 0x7f020036;
        public static final int sz_station_new = 0x7f020037;
        public static final int tab_button = 0x7f020038;
        public static final int tab_select_button = 0x7f020039;
        public static final int transparentwhite = 0x7f020070;
        public static final int ui_back_button = 0x7f02003a;
        public static final int ui_busstop_button = 0x7f02003b;
        public static final int ui_down_button = 0x7f02003c;
        public static final int ui_list_head_news = 0x7f02003d;
        public static final int ui_metro_top_title = 0x7f02003e;
        public static final int ui_metro_top_title_nine = 0x7f02003f;
        public static final int ui_shopmessage_button = 0x7f020040;
        public static final int ui_sort_button = 0x7f020041;
        public static final int ui_suggestion_button = 0x7f020042;
        public static final int ui_tab_button = 0x7f020043;
        public static final int ui_tab_line_show = 0x7f020044;
        public static final int ui_table_bg_show = 0x7f020045;
        public static final int ui_vote_big_button = 0x7f020046;
        public static final int ui_vote_button = 0x7f020047;
        public static final int ui_zoom_buttton = 0x7f020048;
        public static final int umeng_feedback_bar_bg = 0x7f020049;
        public static final int umeng_feedback_blank_selector = 0x7f02004a;
        public static final int umeng_feedback_bottom_banner = 0x7f02004b;
        public static final int umeng_feedback_dev_bubble = 0x7f02004c;
        public static final int umeng_feedback_gradient_green = 0x7f02004d;
        public static final int umeng_feedback_gradient_orange = 0x7f02004e;
        public static final int umeng_feedback_gray_frame = 0x7f02004f;
        public static final int umeng_feedback_list_item = 0x7f020050;
        public static final int umeng_feedback_list_item_pressed = 0x7f020051;
        public static final int umeng_feedback_list_item_selector = 0x7f020052;
        public static final int umeng_feedback_point_new = 0x7f020053;
        public static final int umeng_feedback_point_normal = 0x7f020054;
        public static final int umeng_feedback_see_list_normal = 0x7f020055;
        public static final int umeng_feedback_see_list_pressed = 0x7f020056;
        public static final int umeng_feedback_see_list_selector = 0x7f020057;
        public static final int umeng_feedback_statusbar_icon = 0x7f020058;
        public static final int umeng_feedback_submit_selector = 0x7f020059;
        public static final int umeng_feedback_top_banner = 0x7f02005a;
        public static final int umeng_feedback_user_bubble = 0x7f02005b;
        public static final int umeng_feedback_write_normal = 0x7f02005c;
        public static final int umeng_feedback_write_pressed = 0x7f02005d;
        public static final int umeng_feedback_write_selector = 0x7f02005e;
        public static final int voet_big_up = 0x7f02005f;
        public static final int vote_big_down = 0x7f020060;
        public static final int vote_bule = 0x7f020061;
        public static final int vote_close = 0x7f020062;
        public static final int vote_close_down = 0x7f020063;
        public static final int vote_content_bg = 0x7f020064;
        public static final int vote_default = 0x7f020065;
        public static final int vote_green = 0x7f020066;
        public static final int vote_question = 0x7f020067;
        public static final int vote_question_icon = 0x7f020068;
        public static final int vote_red = 0x7f020069;
        public static final int vote_title_bg = 0x7f02006a;
        public static final int vote_yellow = 0x7f02006b;
        public static final int whitedrawable = 0x7f02006f;
        public static final int zoom = 0x7f02006c;
        public static final int zoom_select = 0x7f02006d;
    }
    public static final class id {
        public static final int bmapView = 0x7f05000f;
        public static final int button_back = 0x7f050008;
        public static final int button_sort = 0x7f05000a;
        public static final int button_suggestion = 0x7f050024;
        public static final int button_zoom = 0x7f050040;
        public static final int content_content = 0x7f05004d;
        public static final int content_data = 0x7f05004e;
        public static final int content_title = 0x7f05004c;
        public static final int detailded_button1 = 0x7f050004;
        public static final int detailded_nearby = 0x7f050005;
        public static final int detailedlist = 0x7f050026;
        public static final int dialog_colse_button = 0x7f050079;
        public static final int dialog_number = 0x7f050073;
        public static final int dialog_relativelayout = 0x7f050072;
        public static final int dialog_vote_button = 0x7f050078;
        public static final int down_button = 0x7f050006;
        public static final int end_time_text = 0x7f050017;
        public static final int fill = 0x7f050001;
        public static final int framelayout_vote_button = 0x7f050021;
        public static final int headimagearrow = 0x7f05003f;
        public static final int image = 0x7f050043;
        public static final int imagearrow = 0x7f050030;
        public static final int imgae_linearlayout = 0x7f050042;
        public static final int listview_item = 0x7f05008e;
        public static final int listview_news_item = 0x7f05008f;
        public static final int lsitview_linearlayout = 0x7f050044;
        public static final int main_mapView = 0x7f050039;
        public static final int main_radio = 0x7f05000c;
        public static final int map_bubbleTitle = 0x7f050014;
        public static final int map_first_text = 0x7f050018;
        public static final int map_second_text = 0x7f050019;
        public static final int map_three_text = 0x7f05001a;
        public static final int midlle_relativeLayout = 0x7f050015;
        public static final int myCirclFlow = 0x7f05001b;
        public static final int nearby_list = 0x7f05004b;
        public static final int nearbytext1 = 0x7f050011;
        public static final int nearbytext2 = 0x7f050012;
        public static final int no_export = 0x7f050025;
        public static final int nobusstop = 0x7f05004a;
        public static final int radioBtn1 = 0x7f050075;
        public static final int radioBtn2 = 0x7f050076;
        public static final int radioBtn3 = 0x7f050077;
        public static final int radio_button0 = 0x7f05000d;
        public static final int radio_button1 = 0x7f05000e;
        public static final int radiogroup_vote_dialog = 0x7f050074;
        public static final int show_relativelayout = 0x7f050013;
        public static final int start_time_text = 0x7f050016;
        public static final int state_text = 0x7f050082;
        public static final int station1 = 0x7f050002;
        public static final int station2 = 0x7f050003;
        public static final int station_content = 0x7f050041;
        public static final int stroke = 0x7f050000;
        public static final int text_add_one = 0x7f050070;
        public static final int text_pre_one = 0x7f050084;
        public static final int text_pre_one_number = 0x7f050085;
        public static final int text_pre_three = 0x7f05008b;
        public static final int text_pre_three_number = 0x7f05008c;
        public static final int text_pre_two = 0x7f050087;
        public static final int text_pre_two_number = 0x7f050088;
        public static final int text_select_one = 0x7f050083;
        public static final int text_select_three = 0x7f050089;
        public static final int text_select_two = 0x7f050086;
        public static final int three_linearlayout = 0x7f05008a;
        public static final int title_dialog = 0x7f050071;
        public static final int ui_animation_ll = 0x7f050048;
        public static final int ui_content_linearlayout = 0x7f05007d;
        public static final int ui_image_gallery = 0x7f05007b;
        public static final int ui_image_linearlayout = 0x7f05007a;
        public static final int ui_line_list_progressButton = 0x7f050027;
        public static final int ui_line_title_end_time = 0x7f050038;
        public static final int ui_line_title_relative = 0x7f050034;
        public static final int ui_line_title_sign = 0x7f050035;
        public static final int ui_line_title_start_time = 0x7f050037;
        public static final int ui_line_title_station = 0x7f050036;
        public static final int ui_line_top_image = 0x7f050031;
        public static final int ui_linelistlabel_text = 0x7f050033;
        public static final int ui_list_line = 0x7f050032;
        public static final int ui_list_title = 0x7f050028;
        public static final int ui_manu_index_tabhost = 0x7f05000b;
        public static final int ui_map_line_show = 0x7f05003b;
        public static final int ui_map_text = 0x7f05003c;
        public static final int ui_map_top_image = 0x7f05003a;
        public static final int ui_metro_line_Main_title = 0x7f050023;
        public static final int ui_metro_line_linearLaryout = 0x7f050022;
        public static final int ui_metro_line_name = 0x7f050047;
        public static final int ui_metro_line_name_head = 0x7f05003e;
        public static final int ui_metro_line_name_image = 0x7f050046;
        public static final int ui_metro_line_name_image_head = 0x7f05003d;
        public static final int ui_metro_line_station_end_time = 0x7f05002f;
        public static final int ui_metro_line_station_juli = 0x7f05002d;
        public static final int ui_metro_line_station_name = 0x7f050009;
        public static final int ui_metro_line_station_start_time = 0x7f05002e;
        public static final int ui_metro_staticon_linearLayout = 0x7f05002b;
        public static final int ui_metro_station_name = 0x7f05002c;
        public static final int ui_metro_station_state_image = 0x7f05002a;
        public static final int ui_metro_station_title_rl = 0x7f050007;
        public static final int ui_motro_line_list = 0x7f050045;
        public static final int ui_motro_station_list = 0x7f050029;
        public static final int ui_poplur_nearbyLayout = 0x7f050049;
        public static final int ui_poplur_progressButton = 0x7f050020;
        public static final int ui_poplur_progressRelativeLayout = 0x7f05001d;
        public static final int ui_poplur_progressText = 0x7f05001f;
        public static final int ui_poplur_progressbar = 0x7f05001e;
        public static final int ui_show_local_bt = 0x7f050010;
        public static final int ui_system_menu_about = 0x7f050090;
        public static final int ui_titile_content = 0x7f05007c;
        public static final int ui_vote_content = 0x7f05007f;
        public static final int ui_vote_imageview = 0x7f05007e;
        public static final int ui_vote_status = 0x7f050080;
        public static final int ui_vote_time = 0x7f050081;
        public static final int umeng_feedback_age_spinner = 0x7f05006d;
        public static final int umeng_feedback_app = 0x7f05005e;
        public static final int umeng_feedback_appIcon = 0x7f05005f;
        public static final int umeng_feedback_atomLinearLayout = 0x7f05004f;
        public static final int umeng_feedback_atom_left_margin = 0x7f050050;
        public static final int umeng_feedback_atom_right_margin = 0x7f050054;
        public static final int umeng_feedback_atomtxt = 0x7f050052;
        public static final int umeng_feedback_bottom_sub = 0x7f050056;
        public static final int umeng_feedback_btnSendFb = 0x7f050058;
        public static final int umeng_feedback_bubble = 0x7f050051;
        public static final int umeng_feedback_content = 0x7f05006c;
        public static final int umeng_feedback_conversation_title = 0x7f050055;
        public static final int umeng_feedback_description = 0x7f050063;
        public static final int umeng_feedback_dev_reply = 0x7f05005c;
        public static final int umeng_feedback_editTxtFb = 0x7f050057;
        public static final int umeng_feedback_exitBtn = 0x7f050067;
        public static final int umeng_feedback_feedbackpreview = 0x7f05005b;
        public static final int umeng_feedback_gender_spinner = 0x7f05006e;
        public static final int umeng_feedback_goback_btn = 0x7f05006a;
        public static final int umeng_feedback_imgBtn_submitFb = 0x7f050059;
        public static final int umeng_feedback_new_dev_reply_box = 0x7f050066;
        public static final int umeng_feedback_new_reply_alert_title = 0x7f050065;
        public static final int umeng_feedback_new_reply_notifier = 0x7f05005a;
        public static final int umeng_feedback_notification = 0x7f050061;
        public static final int umeng_feedback_progress_bar = 0x7f050064;
        public static final int umeng_feedback_progress_text = 0x7f050060;
        public static final int umeng_feedback_rootId = 0x7f050069;
        public static final int umeng_feedback_see_detail_btn = 0x7f050068;
        public static final int umeng_feedback_see_list_btn = 0x7f05006b;
        public static final int umeng_feedback_stateOrTime = 0x7f050053;
        public static final int umeng_feedback_state_or_date = 0x7f05005d;
        public static final int umeng_feedback_submit = 0x7f05006f;
        public static final int umeng_feedback_title = 0x7f050062;
        public static final int viewflow = 0x7f05001c;
        public static final int vote_result_colse_button = 0x7f05008d;
    }
    public static final class layout {
        public static final int detailed_adapter = 0x7f030000;
        public static final int detailed_adapter_button = 0x7f030001;
        public static final int downland_adapter_foot = 0x7f030002;
        public static final int main = 0x7f030003;
        public static final int mapviewdemo = 0x7f030004;
        public static final int nearby_adapter = 0x7f030005;
        public static final int overlay_pop = 0x7f030006;
        public static final int toupiao_layout = 0x7f030007;
        public static final int ui_detailed_list = 0x7f030008;
        public static final int ui_line_list = 0x7f030009;
        public static final int ui_line_list_item = 0x7f03000a;
        public static final int ui_line_list_lable = 0x7f03000b;
        public static final int ui_line_station_list_item = 0x7f03000c;
        public static final int ui_line_title = 0x7f03000d;
        public static final int ui_map = 0x7f03000e;
        public static final int ui_map_lable = 0x7f03000f;
        public static final int ui_merto_line_head = 0x7f030010;
        public static final int ui_metro_line = 0x7f030011;
        public static final int ui_metro_line_list_item = 0x7f030012;
        public static final int ui_metro_login = 0x7f030013;
        public static final int ui_metro_zoom = 0x7f030014;
        public static final int ui_nearby_list = 0x7f030015;
        public static final int ui_news_webview = 0x7f030016;
        public static final int ui_show_about = 0x7f030017;
        public static final int ui_tabhost_line_show = 0x7f030018;
        public static final int umeng_feedback_atom = 0x7f030019;
        public static final int umeng_feedback_conversation = 0x7f03001a;
        public static final int umeng_feedback_conversation_item = 0x7f03001b;
        public static final int umeng_feedback_conversations = 0x7f03001c;
        public static final int umeng_feedback_conversations_item = 0x7f03001d;
        public static final int umeng_feedback_download_notification = 0x7f03001e;
        public static final int umeng_feedback_list_item = 0x7f03001f;
        public static final int umeng_feedback_new_reply_alert_dialog = 0x7f030020;
        public static final int umeng_feedback_send_feedback = 0x7f030021;
        public static final int vote_add_one = 0x7f030022;
        public static final int vote_dialog = 0x7f030023;
        public static final int vote_main = 0x7f030024;
        public static final int vote_result_dialog = 0x7f030025;
    }
    public static final class menu {
        public static final int ui_system_menu = 0x7f0a0000;
    }
    public static final class string {
        public static final int UMAppUpdate = 0x7f070030;
        public static final int UMBreak_Network = 0x7f07002b;
        public static final int UMContentTooLong = 0x7f070012;
        public static final int UMDeleteFeedback = 0x7f070025;
        public static final int UMDeleteMsg = 0x7f070027;
        public static final int UMDeleteThread = 0x7f070023;
        public static final int UMDialog_InstallAPK = 0x7f070034;
        public static final int UMEmptyFbNotAllowed = 0x7f070011;
        public static final int UMFbList_ListItem_State_Fail = 0x7f070015;
        public static final int UMFbList_ListItem_State_ReSend = 0x7f070013;
        public static final int UMFbList_ListItem_State_Sending = 0x7f070014;
        public static final int UMFb_Atom_State_Resend = 0x7f070017;
        public static final int UMFb_Atom_State_Sending = 0x7f070016;
        public static final int UMFeedbackContent = 0x7f07001c;
        public static final int UMFeedbackConversationTitle = 0x7f07001a;
        public static final int UMFeedbackGoBack = 0x7f07001e;
        public static final int UMFeedbackGotIt = 0x7f07001f;
        public static final int UMFeedbackListTitle = 0x7f070019;
        public static final int UMFeedbackSeeDetail = 0x7f070020;
        public static final int UMFeedbackSummit = 0x7f07001d;
        public static final int UMFeedbackTitle = 0x7f07001b;
        public static final int UMFeedbackUmengTitle = 0x7f070018;
        public static final int UMGprsCondition = 0x7f07002e;
        public static final int UMNewReplyAlertTitle = 0x7f070022;
        public static final int UMNewReplyFlick = 0x7f070028;
        public static final int UMNewReplyHint = 0x7f07002a;
        public static final int UMNewReplyTitle = 0x7f070029;
        public static final int UMNewVersion = 0x7f07002d;
        public static final int UMNotNow = 0x7f070032;
        public static final int UMResendFeedback = 0x7f070026;
        public static final int UMToast_IsUpdating = 0x7f070033;
        public static final int UMUpdateNow = 0x7f07002f;
        public static final int UMUpdateTitle = 0x7f07002c;
        public static final int UMUpdatingNow = 0x7f070031;
        public static final int UMViewFeedback = 0x7f070024;
        public static final int UMViewThread = 0x7f070021;
        public static final int app_name = 0x7f070000;
        public static final int maps_api_key = 0x7f070004;
        public static final int metro_back = 0x7f070003;
        public static final int metro_down = 0x7f070005;
        public static final int metro_zoom = 0x7f070002;
        public static final int nearby = 0x7f070001;
        public static final int net_message = 0x7f07000a;
        public static final int net_no = 0x7f07000c;
        public static final int net_yes = 0x7f07000b;
        public static final int quit_message = 0x7f070007;
        public static final int quit_no = 0x7f070009;
        public static final int quit_title = 0x7f070006;
        public static final int quit_yes = 0x7f070008;
        public static final int vote_attitude = 0x7f07000f;
        public static final int vote_close = 0x7f07000e;
        public static final int vote_problem = 0x7f070010;
        public static final int vote_yes = 0x7f07000d;
    }

    public static final class style {
        public static final int PopupAnimation = 0x7f080007;
        public static final int activitytitle = 0x7f080005;
        public static final int list_item = 0x7f080001;
        public static final int list_news_head = 0x7f080002;
        public static final int list_style = 0x7f080000;
        public static final int main_tab_bottom = 0x7f080006;
        public static final int marginleft = 0x7f080003;
        public static final int marginright = 0x7f080004;
    }

    public static final class styleable {
        public static final int[] CircleFlowIndicator = { R.attr.activeColor, R.attr.inactiveColor, R.attr.radius, R.attr.centered, R.attr.fadeOut, R.attr.inactiveType,
            R.attr.activeType };

        public static final int FlowIndicator[] = { R.attr.count, R.attr.space, R.attr.point_size, R.attr.point_seleted_color, R.attr.point_normal_color, R.attr.point_radius };
        public static final int FlowIndicator_count = 0x00000000;
        public static final int FlowIndicator_point_normal_color = 0x00000004;
        public static final int FlowIndicator_point_radius = 0x00000005;
        public static final int FlowIndicator_point_seleted_color = 0x00000003;
        public static final int FlowIndicator_point_size = 0x00000002;
        public static final int FlowIndicator_space = 0x00000001;
        public static final int ViewFlow[] = { R.attr.sidebuffer };
        public static final int TitleFlowIndicator[] = { R.attr.titlePadding, R.attr.clipPadding, R.attr.selectedColor, R.attr.selectedBold, R.attr.selectedSize, R.attr.textColor, R.attr.textSize,
            R.attr.footerLineHeight, R.attr.footerColor, R.attr.footerTriangleHeight, R.attr.customTypeface };
        public static final int ViewFlow_sidebuffer = 0x00000000;
        public static final int TitleFlowIndicator_clipPadding = 0x00000001;
        public static final int TitleFlowIndicator_customTypeface = 0x0000000a;
        public static final int TitleFlowIndicator_footerColor = 0x00000008;
        public static final int TitleFlowIndicator_footerLineHeight = 0x00000007;
        public static final int TitleFlowIndicator_footerTriangleHeight = 0x00000009;
        public static final int TitleFlowIndicator_selectedBold = 0x00000003;
        public static final int TitleFlowIndicator_selectedColor = 0x00000002;
        public static final int TitleFlowIndicator_selectedSize = 0x00000004;
        public static final int TitleFlowIndicator_textColor = 0x00000005;
        public static final int TitleFlowIndicator_textSize = 0x00000006;
        public static final int TitleFlowIndicator_titlePadding = 0x00000000;

        public static final int CircleFlowIndicator_activeColor = 0x00000000;
        public static final int CircleFlowIndicator_activeType = 0x00000006;
        public static final int CircleFlowIndicator_centered = 0x00000003;
        public static final int CircleFlowIndicator_fadeOut = 0x00000004;
        public static final int CircleFlowIndicator_inactiveColor = 0x00000001;
        public static final int CircleFlowIndicator_inactiveType = 0x00000005;
        public static final int CircleFlowIndicator_radius = 0x00000002;
    }
}
