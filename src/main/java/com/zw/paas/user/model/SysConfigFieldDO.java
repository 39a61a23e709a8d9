/*
 * Holds one configuration record in the shape the front-end form sends and receives. It carries
 * the environment type, the enabled status and connection settings for MySQL, Redis, ZooKeeper,
 * HBase and Kafka topics, plus the map key. Lombok Data generates the getters, setters, equals,
 * hashCode and toString.
 */
package com.zw.paas.user.model;

import lombok.Data;

/**
 * 主要是用户前端页面输入框的参数列表显示封装在一块
 */
@Data
public class SysConfigFieldDO {
    /**
     * Identifies the record; the info and delete endpoints take this value as their id parameter.
     */
    private Long id;
    /**
     * 0 表示是开发环境
     * 1 表示是生产环境
     */
    private Integer type;
    /**
     * 0表示配置不可用
     * 1表示配置可用，系统中只会存在一条配置可用的记录
     */
    private Integer status;
    /**
     * MYSQL数据库的相关配置
     */
    private String mysqlHost;
    /**
     * Ports are Integer rather than int, so a field left out of the JSON stays null instead of
     * becoming 0.
     */
    private Integer mysqlPort;
    private String mysqlUserName;
    private String mysqlPassWord;
    /**
     * redis数据库的相关配置
     */
    private String redisHost;
    private Integer redisPort;
    private String redisPassWord;
    /**
     * zookeeper配置相关
     */
    private String zookeeperQuorum;
    private Integer zookeeperPort;
    private String zookeeperMaster;
    /**
     * hbase的相关设置
     */
    private String hbaseUserName;
    private String hbasePassword;
    /**
     * 此处的kafka的相关参数一共分为位置上传的、报警上传的、地址上传的、ADAS上传的
     */
    private String kafkaBootstrapServers;
    private String kafkaInputTopicPositional;
    private String kafkaInputTopicAlarm;
    private String kafkaInputTopicAddress;
    private String kafkaInputTopicAdas;
    /**
     * 此处是和T809平台相关的设置
     */
    private String kafkaOutputTopicT809;
    /**
     * 设置的关于高德地图的key值
     */
    private String gaodeKey;


}
