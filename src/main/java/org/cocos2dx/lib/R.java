package org.cocos2dx.lib;

public final class R {
	public static final class array {
		public static final int longlong = 0x7f070000;
	}

	public static final class dimen {
		public static final int alert_dialog_bg_w = 0x7f060000;
		public static final int alert_dialog_bg_h = 0x7f060001;

		public static final int alert_dialog_btn_w = 0x7f060002;
		public static final int alert_dialog_btn_h = 0x7f060003;
		public static final int alert_dialog_btn_ml = 0x7f060004;
		public static final int alert_dialog_btn_mr = 0x7f060005;
		public static final int alert_dialog_btn_mb = 0x7f060006;
		public static final int alert_dialog_btn_ts = 0x7f060007;

		public static final int alert_dialog_tx_ml = 0x7f060008;
		public static final int alert_dialog_tx_mr = 0x7f060009;
		public static final int alert_dialog_tx_pd = 0x7f06000a;
		public static final int alert_dialog_tx_ts = 0x7f06000b;

		public static final int alert_dialog_im_h = 0x7f06000c;
		public static final int alert_dialog_im_ml = 0x7f06000d;
		public static final int alert_dialog_im_w = 0x7f060084;

		public static final int bg_frame_imbg_w = 0x7f06000e;
		public static final int bg_frame_imbg_h = 0x7f06000f;

		public static final int bg_frame_wcw_w = 0x7f060010;
		public static final int bg_frame_wcw_h = 0x7f060011;
		public static final int bg_frame_wcw_ml = 0x7f060012;
		public static final int bg_frame_wcw_mt = 0x7f060013;

		public static final int bg_frame_supm_w = 0x7f060014;
		public static final int bg_frame_supm_h = 0x7f060015;
		public static final int bg_frame_supm_mr = 0x7f060016;
		public static final int bg_frame_supm_mt = 0x7f060017;

		public static final int bg_frame_heros_w = 0x7f060018;
		public static final int bg_frame_heros_h = 0x7f060019;
		public static final int bg_frame_heros_mt = 0x7f06001a;

		public static final int bg_frame_hearts_w = 0x7f06001b;
		public static final int bg_frame_hearts_h = 0x7f06001c;
		public static final int bg_frame_hearts_mr = 0x7f06001d;
		public static final int bg_frame_hearts_mt = 0x7f06001e;

		public static final int bg_frame_logo_w = 0x7f06001f;
		public static final int bg_frame_logo_h = 0x7f060020;
		public static final int bg_frame_logo_mt = 0x7f060023;
		public static final int bg_frame_logo_2_w = 0x7f060021;
		public static final int bg_frame_logo_2_h = 0x7f060022;

		public static final int bg_frame_zhuz_w = 0x7f060024;
		public static final int bg_frame_zhuz_h = 0x7f060025;
		public static final int bg_frame_zhuz_ml = 0x7f060026;
		public static final int bg_frame_zhuz_mb = 0x7f060027;

		public static final int enterbg_bg_w = 0x7f060028;
		public static final int enterbg_bg_h = 0x7f060029;

		public static final int enterbg_serverbtn_w = 0x7f06002a;
		public static final int enterbg_serverbtn_h = 0x7f06002b;
		public static final int enterbg_serverbtn_mr = 0x7f06002c;

		public static final int enterbg_gamecentertx_w = 0x7f06002d;
		public static final int enterbg_gamecentertx_ml = 0x7f06002e;
		public static final int enterbg_gamecentertx_ts = 0x7f06002f;

		public static final int enterbg_begin_w = 0x7f060030;
		public static final int enterbg_begin_h = 0x7f060031;
		public static final int enterbg_begin_mt = 0x7f060032;

		public static final int loading_item_loadign_ly_w = 0x7f060033;
		public static final int loading_item_loadign_ly_h = 0x7f060034;
		public static final int loading_item_loadign_ly_y = 0x7f060035;
		public static final int loading_item_loadign_ly_p = 0x7f060036;

		public static final int loading_item_guangbiao_w = 0x7f060037;
		public static final int loading_item_guangbiao_h = 0x7f060038;

		public static final int loading_item_tips_jindu_w = 0x7f060039;
		public static final int loading_item_tips_jindu_h = 0x7f06003a;
		public static final int loading_item_tips_jindu_number_ts = 0x7f06003b;

		public static final int loading_item_tips_img_wh = 0x7f06003c;
		public static final int loading_item_tips_img_mlr = 0x7f06003d;
		public static final int loading_item_tips_img_y = 0x7f06003e;

		public static final int loading_l_ml = 0x7f06003f;
		public static final int loading_l_mr = 0x7f060040;

		public static final int loading_anim_w = 0x7f060041;
		public static final int loading_anim_h = 0x7f060042;

		public static final int loading_tv_mb = 0x7f060043;
		public static final int loading_tv_ts = 0x7f060044;

		public static final int versionandcount_usercenter_btn_w = 0x7f060045;
		public static final int versionandcount_usercenter_btn_h = 0x7f060046;
		public static final int versionandcount_ml = 0x7f060047;
		public static final int versionandcount_ts = 0x7f060048;

		public static final int select_server_lay__w = 0x7f060049;
		public static final int select_server_lay__h = 0x7f06004a;
		public static final int select_server_lay_tipt_mt = 0x7f06004b;
		public static final int select_server_lay_tipt_ts = 0x7f06004c;

		public static final int select_server_lay_gamecenter_lay_w = 0x7f06004d;
		public static final int select_server_lay_gamecenter_lay_h = 0x7f06004e;

		public static final int select_server_lay_gamecenter_w = 0x7f06004f;
		public static final int select_server_lay_gamecenter_h = 0x7f060050;

		public static final int select_server_lay_gamecenter_pl = 0x7f060051;
		public static final int select_server_lay_gamecenter_pr = 0x7f060052;
		public static final int select_server_lay_gamecenter_ts = 0x7f060053;

		public static final int select_server_lay_imtip_w = 0x7f060054;
		public static final int select_server_lay_imtip_h = 0x7f060055;

		public static final int select_server_lay_tiptt_mt = 0x7f060056;
		public static final int select_server_lay_tiptt_ts = 0x7f060057;

		public static final int select_server_lay_gamecenter_gridlist_mb = 0x7f060058;
		public static final int select_server_lay_gamecenter_gridlist_mt = 0x7f060059;
		public static final int select_server_lay_gamecenter_gridlist_vs = 0x7f06005a;

		public static final int serveritems_w = 0x7f06005b;
		public static final int serveritems_h = 0x7f06005c;
		public static final int serveritems_mt = 0x7f06005d;
		public static final int serveritems_mb = 0x7f06005e;

		public static final int serveritems_btn_w = 0x7f06005f;
		public static final int serveritems_btn_h = 0x7f060060;
		public static final int serveritems_btn_pl = 0x7f060061;
		public static final int serveritems_btn_pr = 0x7f060062;
		public static final int serveritems_btn_ts = 0x7f060063;

		public static final int serveritems_im_w = 0x7f060064;
		public static final int serveritems_im_h = 0x7f060065;
		public static final int serveritems_im_mr = 0x7f060066;

		public static final int new_splash_loading_tips_mb = 0x7f060067;
		public static final int new_splash_loading_tips_ts = 0x7f060068;

		public static final int new_splash_caihong_h = 0x7f060069;
		public static final int login_mainpage_caihong_h = 0x7f06006a;

		public static final int jihuoma_frame_w = 0x7f06006b;
		public static final int jihuoma_frame_h = 0x7f06006c;

		public static final int jihuoma_imtitle_w = 0x7f06006d;
		public static final int jihuoma_imtitle_h = 0x7f06006e;
		public static final int jihuoma_imtitle_mt = 0x7f06006f;

		public static final int jihuoma_lr_mt = 0x7f060070;

		public static final int jihuoma_et_w = 0x7f060071;
		public static final int jihuoma_et_h = 0x7f060072;
		public static final int jihuoma_et_pl = 0x7f060073;
		public static final int jihuoma_et_pr = 0x7f060074;

		public static final int jihuoma_jihuo_btn_W = 0x7f060075;
		public static final int jihuoma_jihuo_btn_H = 0x7f060076;

		public static final int notice_w = 0x7f060077;
		public static final int notice_h = 0x7f060078;
		public static final int notice_btn_W = 0x7f060079;
		public static final int notice_btn_h = 0x7f06007a;
		public static final int notice_btn_mb = 0x7f06007b;

		public static final int notice_tex_w = 0x7f06007c;
		public static final int notice_tex_h = 0x7f06007d;
		public static final int notice_tex_mt = 0x7f06007e;
		public static final int notice_tex_size = 0x7f06007f;
		public static final int notice_tex_pt = 0x7f060080;

		public static final int notice_title_h = 0x7f060081;
		public static final int notice_title_mt = 0x7f060082;
		public static final int notice_title_size = 0x7f060083;
	}

	public static final class drawable {
		public static final int daquan00 = 0x7f020015;
		public static final int daquan01 = 0x7f020016;
		public static final int daquan02 = 0x7f020017;
		public static final int daquan03 = 0x7f020018;
		public static final int daquan04 = 0x7f020019;
		public static final int daquan05 = 0x7f02001a;
		public static final int daquan06 = 0x7f02001b;
		public static final int daquan07 = 0x7f02001c;
		public static final int daquan08 = 0x7f02001d;
		public static final int daquan09 = 0x7f02001e;
		public static final int gogngao_bg = 0x7f020022;
		public static final int gogngao_btn_down = 0x7f020023;
		public static final int gogngao_btn_up = 0x7f020024;
		public static final int gonggao_btn = 0x7f020025;

		public static final int heros = 0x7f020030;
		public static final int logo = 0x7f02004c;
		public static final int long_00003 = 0x7f02004d;
		public static final int long_00004 = 0x7f02004e;
		public static final int long_00005 = 0x7f02004f;
		public static final int long_00006 = 0x7f020050;
		public static final int long_00007 = 0x7f020051;
		public static final int long_00008 = 0x7f020052;
		public static final int long_00009 = 0x7f020053;
		public static final int long_00010 = 0x7f020054;
		public static final int long_00011 = 0x7f020055;
		public static final int long_00012 = 0x7f020056;
		public static final int long_00013 = 0x7f020057;
		public static final int long_00014 = 0x7f020058;
		public static final int long_00015 = 0x7f020059;
		public static final int long_00016 = 0x7f02005a;
		public static final int long_00017 = 0x7f02005b;
		public static final int long_00018 = 0x7f02005c;
		public static final int long_00019 = 0x7f02005d;
		public static final int long_00020 = 0x7f02005e;
		public static final int long_00021 = 0x7f02005f;
		public static final int long_00022 = 0x7f020060;
		public static final int long_00023 = 0x7f020061;
		public static final int long_00024 = 0x7f020062;
		public static final int long_00025 = 0x7f020063;
		public static final int long_00026 = 0x7f020064;
		public static final int long_00027 = 0x7f020065;
		public static final int long_00028 = 0x7f020066;
		public static final int long_00029 = 0x7f020067;
		public static final int long_00030 = 0x7f020068;
		public static final int long_00031 = 0x7f020069;
		public static final int long_00032 = 0x7f02006a;
		public static final int long_00033 = 0x7f02006b;
		public static final int long_00034 = 0x7f02006c;
		public static final int long_00035 = 0x7f02006d;
		public static final int long_00036 = 0x7f02006e;
		public static final int long_00037 = 0x7f02006f;
		public static final int long_00038 = 0x7f020070;
		public static final int long_00039 = 0x7f020071;
		public static final int long_00040 = 0x7f020072;
		public static final int long_00041 = 0x7f020073;
		public static final int long_00042 = 0x7f020074;
		public static final int long_00043 = 0x7f020075;
		public static final int long_00044 = 0x7f020076;
		public static final int long_00045 = 0x7f020077;
		public static final int long_00046 = 0x7f020078;
		public static final int long_00047 = 0x7f020079;
		public static final int long_00048 = 0x7f02007a;

		public static final int xiaoquan01 = 0x7f0200fc;
		public static final int xiaoquan02 = 0x7f0200fd;
		public static final int xiaoquan03 = 0x7f0200fe;
		public static final int xiaoquan04 = 0x7f0200ff;
		public static final int xiaoquan05 = 0x7f020100;
		public static final int xiaoquan06 = 0x7f020101;
		public static final int xiaoquan07 = 0x7f020102;
		public static final int xiaoquan08 = 0x7f020103;
		public static final int xiaoquan09 = 0x7f020104;

		public static final int yun_00000 = 0x7f020105;
		public static final int yun_00001 = 0x7f020106;
		public static final int yun_00002 = 0x7f020107;
		public static final int yun_00003 = 0x7f020108;
		public static final int yun_00004 = 0x7f020109;
		public static final int yun_00005 = 0x7f02010a;
		public static final int yun_00006 = 0x7f02010b;
		public static final int yun_00007 = 0x7f02010c;
		public static final int yun_00008 = 0x7f02010d;
		public static final int yun_00009 = 0x7f02010e;
		public static final int yun_00010 = 0x7f02010f;
		public static final int yun_00011 = 0x7f020110;
		public static final int yun_00012 = 0x7f020111;
		public static final int yun_00013 = 0x7f020112;
		public static final int yun_00014 = 0x7f020113;
		public static final int yun_00015 = 0x7f020114;
		public static final int yun_00016 = 0x7f020115;
		public static final int yun_00017 = 0x7f020116;
		public static final int yun_00018 = 0x7f020117;
		public static final int yun_00019 = 0x7f020118;
		public static final int yun_00020 = 0x7f020119;
		public static final int yun_00021 = 0x7f02011a;
		public static final int yun_00022 = 0x7f02011b;
		public static final int yun_00023 = 0x7f02011c;
		public static final int yun_00024 = 0x7f02011d;
		public static final int yun_00025 = 0x7f02011e;
		public static final int yun_00026 = 0x7f02011f;

		public static final int anim_bigcircle = 0x7f020009;
		public static final int anim_smallcircle = 0x7f02000b;

		public static final int anim_cloud = 0x7f02000a;
		public static final int login_bg = 0x7f02004b;
	}

	public static final class id {

		public static final int gonggao_queding = 0x7f0b0012;
		public static final int gonggao_title = 0x7f0b0013;
		public static final int gonggao_notic = 0x7f0b0014;

		public static final int temp_bg = 0x7f0b0011;

		public static final int img_bigcircle = 0x7f0b0006;
		public static final int img_smallcircle = 0x7f0b0007;

		public static final int img_cloud = 0x7f0b0008;

		public static final int img_heros = 0x7f0b000a;

		public static final int img_logo_heng = 0x7f0b000b;
		public static final int dragon_hero = 0x7f0b0009;
		public static final int start_long = 0x7f0b000c;

	}

	public static final class layout {

		public static final int bg_frame = 0x7f030002;
		public static final int game_login_pro_dlg = 0x7f030004;
		public static final int gonggao = 0x7f030005;

	}

	public static final class raw {
		public static final int tsword_00 = 0x7f050002;
	}

}
