/*
 * Declares int ids for the app's style and theme resources, which are passed where Android APIs
 * take a style id.
 */
package com.raldera.bwsc;

public final class R$style {
  public static final int BaseAppTheme = 2131951898;
  
  /**
   * Adjacent to BaseAppTheme, at one higher value.
   */
  public static final int BaseAppTheme2 = 2131951899;
  
  public static final int CustomRadioBtn = 2131951903;
  
  public static final int DefaultDialog = 2131951904;
  
  public static final int NavPage = 2131951925;
  
  public static final int XiaoYi = 2131952737;
  
  public static final int dialog_profitEditText = 2131952742;
  
  public static final int dialogstyle = 2131952743;
}
