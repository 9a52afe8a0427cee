/*
 * Holds nine distinct int codes, 1 to 9, named for UI actions such as relogin and no-network
 * dialogs, login, closing loading and fetching the server list. The private constructor means the
 * class is only used for these constants.
 */
package com.norlaren.game.hw.common;

public class UIHelper {
	private UIHelper() {}
	public static final int	UIHELPER_HANDLER_SHOW_RELOGIN_DIALOG	   = 1;
	public static final int	UIHELPER_HANDLER_SHOW_NONETWORK_DIALOG	  = 2;
	public static final int	UIHELPER_HANDLER_UPDATE_SERVERNAME_TEXT	 = 3;
	public static final int	UIHELPER_HANDLER_DOLOGIN				    = 4;
	public static final int	UIHELPER_HANDLER_CLOSE_LOADING			  = 5;
	public static final int	UIHELPER_HANDLER_GET_SERVERLIST		     = 6;
	public static final int	UIHELPER_HANDLER_SHOW_ONE_CLICK			  = 7;
	public static final int	UIHELPER_HANDLER_GET_NOTICE     	  	 = 8;
	public static final int	UIHELPER_HANDLER_SHOW_GONGAO  	      	 = 9;
}
