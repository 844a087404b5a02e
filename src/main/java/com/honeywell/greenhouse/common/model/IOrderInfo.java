package com.honeywell.greenhouse.common.model;

public interface IOrderInfo {

    String getFrom_address();//出发详细地址

    String getFrom_province();//出发省

    String getFrom_city();//出发市

    String getFrom_district();//出发区

    String getTo_address();//到达详细地址

    String getTo_province();//到达省

    String getTo_city();//到达市

    String getTo_district();//到达区

    double getCargo_weight();//重量

    /**
     * 求方量
     */
    double getCargo_volume();

    /**
     * Three separate length slots. How an unused slot is marked is left to implementations, so
     * readers must not assume all three are filled.
     */
    double getTruck_length_1();//车长第一个

    double getTruck_length_2();//车长第二个

    double getTruck_length_3();//车长第三个

    int getTruck_type();//车辆类型

    String getCargo_type();//货物类型
}
