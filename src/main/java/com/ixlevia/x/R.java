package com.ixlevia.x;

import anywheresoftware.b4a.BA;

public class R {

	public final static class layout{
		
		
       	public static int layout_setting = BA.applicationContext.getResources().getIdentifier("layout_setting","layout", 
		BA.packageName);
		
       	public static int layout_item_setting = BA.applicationContext.getResources().getIdentifier("layout_item_setting","layout", 
		BA.packageName);
		
       	public static int layout_item_setting_rtl = BA.applicationContext.getResources().getIdentifier("layout_item_setting_rtl","layout", 
		BA.packageName);
		
       	public static int stepitem = BA.applicationContext.getResources().getIdentifier("stepitem","layout", BA.packageName);
		
       	public static int stepitem_rtl = BA.applicationContext.getResources().getIdentifier("stepitem_rtl","layout", BA.packageName);
		
	}
	public final static class id{

	public static int image = BA.applicationContext.getResources().getIdentifier("image","id", BA.packageName);

	public static int text = BA.applicationContext.getResources().getIdentifier("text","id", BA.packageName);
	public static int action_view = BA.applicationContext.getResources().getIdentifier("action_view","id", BA.packageName);
	public static int viewswitcher = BA.applicationContext.getResources().getIdentifier("viewswitcher","id", BA.packageName);
	public static int switchcompat = BA.applicationContext.getResources().getIdentifier("switchcompat","id", BA.packageName);
	public static int subtext = BA.applicationContext.getResources().getIdentifier("subtext","id", BA.packageName);
		public static int divider = BA.applicationContext.getResources().getIdentifier("divider","id", BA.packageName);
		public static int linear2 = BA.applicationContext.getResources().getIdentifier("linear2","id", BA.packageName);
		public static int rrl = BA.applicationContext.getResources().getIdentifier("rrl","id", BA.packageName);
		public static int rl = BA.applicationContext.getResources().getIdentifier("rl","id", BA.packageName);
		public static int step_back = BA.applicationContext.getResources().getIdentifier("step_back","id", BA.packageName);
		public static int title = BA.applicationContext.getResources().getIdentifier("title","id", BA.packageName);
		public static int count = BA.applicationContext.getResources().getIdentifier("count","id", BA.packageName);
			public static int step_title = BA.applicationContext.getResources().getIdentifier("step_title","id", BA.packageName);
			
	}
	public final static class style{
		public static int Theme_MaterialComponents_Light_DarkActionBar = 
	BA.applicationContext.getResources().getIdentifier("Theme.MaterialComponents.Light.DarkActionBar","style", BA.packageName);
		}


}
