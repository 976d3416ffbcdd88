/*
 * Localized UI strings chosen by App.gIndexLanguge. The ID_ fields stay null until init() runs,
 * and init() must be called again after the language changes. get() returns messages by numeric
 * id.
 */
package com.talbetec.BRClass.common;

public class BRStr {

    public static String ID_OK;
    public static String ID_NO;
    public static String ID_CONFIRN;
    public static String ID_CANCEL;
    public static String ID_CLOSE;
    public static String ID_NOTICE;
    public static String ID_SAVE;
    public static String ID_NONE;

    public static final int ID_MSG999 = 999;

    public static void init() {
        ID_OK = (App.gIndexLanguge == 0) ? "예" : "OK";
        ID_NO = (App.gIndexLanguge == 0) ? "아니오" : "NO";
        ID_CONFIRN = (App.gIndexLanguge == 0) ? "확인" : "Confirm";
        ID_CANCEL = (App.gIndexLanguge == 0) ? "취소" : "Cancel";
        ID_CLOSE = (App.gIndexLanguge == 0) ? "닫기" : "Close";
        ID_NOTICE = (App.gIndexLanguge == 0) ? "알림" : "Notice";
        ID_SAVE = (App.gIndexLanguge == 0) ? "저장" : "Save";
        ID_NONE = (App.gIndexLanguge == 0) ? "없음" : "None";
    }


    /**
     * Only ID_MSG999 is known; any other id returns an empty string. The comparison uses App.KOR,
     * which equals the 0 that init() compares against.
     */
    public static String get(int nId) {
        String strRes = "";

        switch (nId) {
            case ID_MSG999:
                strRes = App.gIndexLanguge == App.KOR ? "마켓을 찾을 수가 없습니다." : "Not found market.";
                break;

            default:
                break;
        }

        return strRes;
    }
}
