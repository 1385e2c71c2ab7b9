package com.welrario.mp.http.data

/**
 * 后台下发的数据保存在多语言中！！
 */
class AppPolicy(
    var privacy_policy_html: String = "",
    var terms_of_use_html: String = "",
    var cookies_policy_html: String = "",
    var ev: Int = 0, //版本号，多语言
    var expire_time: Int = 0,//过期时间（时间戳秒）
    var switch_status: Int = 0,//开关，1 开 0 关 ,就是gdpr区分开关 上了gdpr国家是1 不是是0
    var us: Int = 0,//用户是否已经选过，1 是 ，0 否

    var ppu:String ="",//{ppu}/terms_of_use#{hash}/{site}/1000   下面这两是用于访问链接里面的拼接规则内容的。    site是目标网站的
//  ppu 就是html的链接,访问是这样的 ppu+hash+site  site是目标网站的
    var ppv:String ="",  //privacy_policy_version    ppv/terms_of_use#{hash}/{site}/1000

    var attribute: HashMap<String, Int> = HashMap(),
    var event: HashMap<String, Int> = HashMap(),
)
