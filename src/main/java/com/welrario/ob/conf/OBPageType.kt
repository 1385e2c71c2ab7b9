package com.welrario.ob.conf

enum class OBPageType {

    //首页
    Home,

    //鼠标模式
    Mouse,

    //鼠标模式锁定位置
    MouseMove,

    //游戏页
    Game,

    //选中页
    Focus,

    //无
    NONE;

    /**
     * Maps by ordinal: 0 gives Home, 5 gives NONE. A value outside 0..5 throws, and reordering the
     * entries changes the mapping.
     */
    fun getTypeByValue(value: Int): OBPageType {
        return values()[value]
    }
}
