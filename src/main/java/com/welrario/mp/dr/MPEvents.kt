/*
 * Lists the events this module emits, each paired with the code sent as its id. EventManager
 * always uploads the first five, while the Gdpr entries depend on the policy switch.
 */
package com.welrario.mp.dr

/**
 * 埋点
 */
enum class MPEvents(val id: String) {
    App_Activation("000000"),//开机事件
    App_Boot("010100"),//app_boot
    App_Launch("010101"),//app_lanuch
    App_Finish("010102"),//app_finish
    DeepLinkType("010106"),//DeepLink埋点
    Gdpr_page_view("030100"),
    Gdpr_cookies_policy("030101"),
    Gdpr_privacy_policy("030102"),
    Gdpr_terms_of_use("030103"),
    Gdpr_accept("030104"),
    Gdpr_skip("030105"),
    Gdpr_checkbox("030106"),

    Gdpr_detail_page_view("030200"),
    Gdpr_detail_cookies_policy("030201"),
    Gdpr_detail_privacy_policy("030202"),
    Gdpr_detail_terms_of_use("030203"),
}
