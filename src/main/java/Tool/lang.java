/*
 * Chinese text constants, kept as mutable public statics, for an exit-confirmation dialog's title
 * and buttons and for version-check status messages.
 */
package Tool;

public class lang {
    public static String DiaExitTitle="确定退出游戏？";
    public static String DiaExitPostive="退出游戏";
    public static String DiaExitNegTive="返回游戏";
    
    /**
     * Numbered messages cover version-check outcomes: up to date, no SD card, cancelled forced or
     * normal update, and failures.
     */
    public static String Version1="已经是最新版本";
    public static String Version2="没有检查到SD卡";
    public static String Version3="取消强制更新";
    public static String Version4="取消一般更新";
    public static String Version5="版本检查失败";
    public static String Version6="强制更新中";
    public static String Version7="一般更新中";
    public static String Version8="网络异常";
    public static String Version9="异常";
    
}
