package com.sytetor.drawcheat;

public final class R
{
  public static final class array
  {
    public static final int package_names = 0x7f0c0002;
  }

  public static final class drawable
  {
    public static final int ic_stat_notification = 0x7f020052;
  }

  public static final class id
  {
    public static final int adView = 0x7f0a0049;
    public static final int main_view = 0x7f0a0052;
    public static final int menu_button_about = 0x7f0a005a;
    public static final int menu_button_finished = 0x7f0a005b;
    public static final int menu_button_upgrade = 0x7f0a0059;
    public static final int pro_badge = 0x7f0a004e;
    public static final int settings_view = 0x7f0a0051;
    public static final int upgrade_button = 0x7f0a004d;
  }

  public static final class layout
  {
    public static final int main = 0x7f030004;
  }

  public static final class menu
  {
    public static final int cheat_modes = 0x7f0e0000;
  }

  public static final class string
  {
    public static final int notify_text = 0x7f09001e;
    public static final int notify_ticker_text = 0x7f09001c;
    public static final int notify_title = 0x7f09001d;
  }

  public static final class xml
  {
    public static final int my_tracker = 0x7f050000;
  }
}
