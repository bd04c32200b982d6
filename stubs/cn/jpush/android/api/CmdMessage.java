// Stand-in for JPush's cn.jpush.android.api.CmdMessage: the outcome of an SDK command (none are run here).
package cn.jpush.android.api;

public class CmdMessage {
}
