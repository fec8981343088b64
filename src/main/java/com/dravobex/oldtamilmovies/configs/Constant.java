/*
 * Collects shared string keys and a numeric code, grouped by name prefix (PREF_KEY_, BRC_), plus
 * nested groups for caching keys and for fixed YouTube Data API v3 URLs. Every value is a
 * compile-time constant, so Java inlines it into the classes that read it, and changing one means
 * rebuilding those classes.
 */
package com.dravobex.oldtamilmovies.configs;

public class Constant {
	
	
	public static final int RQ_CODE_PICK_IMG = 1001;

	public static final String LOGIN_TOKEN = "login_token";
	public static final String BRC_NEED_TO_UPDATE_DATA = "BRC_NEED_TO_UPDATE_DATA";

	public static final String KEY_TOTAL_PAGE = "total_page";

	public static final String NOTIFICATION = "NOTIFICATION";

	public static final String PREF_KEY_ID = "PREF_KEY_ID";
	public static final String PREF_KEY_OBJECT = "PREF_KEY_OBJECT";
	public static final String PREF_KEY_POSITION = "PREF_KEY_POSITION";

	public static final String PREF_KEY_DATA = "PREF_KEY_DATA";
	public static final String PREF_KEY_DATA_LIST = "PREF_KEY_DATA_LIST";
	public static final String PREF_KEY_DATA_PLAYLIST_ID = "PREF_KEY_DATA_PLAYLIST_ID";
	public static final String PREF_KEY_DATA_OBJECT_LIST = "PREF_KEY_DATA_OBJECT_LIST";
	public static final String PREF_KEY_DATA_OBJECT = "PREF_KEY_DATA_OBJECT";

	public static final String ACTION ="ACTION";
	public static final String PREF_KEY_ITEM_POSITION = "PREF_KEY_ITEM_POSITION";

	public  static  final String BRC_CAN_PLAY = "BRC_CAN_PLAY";
	public  static  final String BRC_ACTION_PLAYER = "BRC_ACTION_PLAYER";


	/**
	 * Caching and Api are inner, non-static classes, yet they may hold static finals because each
	 * is a compile-time constant. Reading them needs no Constant instance.
	 */
	public class Caching{
		public static final String KEY_REQUEST = "request";
		public static final String KEY_RESPONSE = "response";
		public static final String KEY_TIME_UPDATED = "time_updated";

		public static final String CACHING_PARAMS_TIME_REQUEST = "caching_time_request";


	}
	public  class Api{

		/**
		 * These full URLs repeat the base that Config.APP_DOMAIN also holds, but as separate
		 * literals, so changing one does not change the other.
		 */
		public static final String CHANNELS =   "https://www.googleapis.com/youtube/v3/channels";
		public static final String PLAYLIST =   "https://www.googleapis.com/youtube/v3/playlists";
		public static final String PLAYLIST_ITEMS =   "https://www.googleapis.com/youtube/v3/playlistItems";
		public static final String SEARCH =   "https://www.googleapis.com/youtube/v3/search";
		public static final String VIDEO =   "https://www.googleapis.com/youtube/v3/videos";

		public static final String URL_TASK_DETAIL =   "https://www.googleapis.com/youtube/v3/taskDetail";

		/**
		 * BOOK and API_BROWTASK are bare path segments, not full URLs like the other entries in
		 * this group.
		 */
		public static final String BOOK =   "book";

		public static final String URL_LOGIN =   "https://www.googleapis.com/youtube/v3/login";
		public static final String URL_LOGOUT =   "https://www.googleapis.com/youtube/v3/logout";
		public static final String URL_REGISTER = "https://www.googleapis.com/youtube/v3/register";
		public static final String URL_RESET_PASSWORD = "https://www.googleapis.com/youtube/v3/resetPassword";
		public static final String URL_REGISTER_DEVICE = "https://www.googleapis.com/youtube/v3/device";


		public static final String URL_GET_ALL =   "https://www.googleapis.com/youtube/v3/browseTask";

		public static final String API_BROWTASK = "browseTask";

	}
		/**
		 * Private, so these segments can be read only inside Constant.
		 */
		private static final String DEAL = "deal/";
	private static final String USER = "user/";

}
