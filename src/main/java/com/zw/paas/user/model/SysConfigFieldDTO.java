/*
 * Holds connection settings for MySQL, Redis, ZooKeeper, HBase, Kafka and a gaode key, mapped by
 * fastjson to dotted JSON keys such as "mysql.host". The ordinal values set the order in which the
 * fields are written when serialized, from 0 up to 18.
 */
package com.zw.paas.user.model;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class SysConfigFieldDTO {
    /**
     * No ordinal is set here, so fastjson's default of 0 applies and this key is written first.
     */
    @JSONField(name = "mysql.host")
    private String mysqlHost;
    /**
     * Ports are boxed Integers, so a missing key leaves null rather than 0.
     */
    @JSONField(name = "mysql.port",ordinal = 1)
    private Integer mysqlPort;
    @JSONField(name = "mysql.username",ordinal = 2)
    private String mysqlUserName;
    @JSONField(name = "mysql.password",ordinal = 3)
    private String mysqlPassWord;
    @JSONField(name = "redis.host",ordinal = 4)
    private String redisHost;
    @JSONField(name = "redis.port",ordinal = 5)
    private Integer redisPort;
    @JSONField(name = "redis.password",ordinal = 6)
    private String redisPassWord;
    @JSONField(name = "zookeeper.quorum",ordinal = 7)
    private String zookeeperQuorum;
    @JSONField(name = "zookeeper.port",ordinal = 8)
    private Integer zookeeperPort;
    @JSONField(name = "zookeeper.master",ordinal = 9)
    private String zookeeperMaster;
    @JSONField(name = "hbase.username",ordinal = 10)
    private String hbaseUserName;
    @JSONField(name = "hbase.password",ordinal = 11)
    private String hbasePassword;
    @JSONField(name = "kafka.bootstrap.servers",ordinal = 12)
    private String kafkaBootstrapServers;
    /**
     * Input topics take ordinals 13 to 16, so they are written together before the output topic at
     * 17.
     */
    @JSONField(name = "kafka.input.topic.positional",ordinal = 13)
    private String kafkaInputTopicPositional;
    @JSONField(name = "kafka.input.topic.alarm",ordinal = 14)
    private String kafkaInputTopicAlarm;
    @JSONField(name = "kafka.input.topic.address",ordinal = 15)
    private String kafkaInputTopicAddress;
    @JSONField(name = "kafka.input.topic.adas",ordinal = 16)
    private String kafkaInputTopicAdas;
    @JSONField(name = "kafka.output.topic.t809",ordinal = 17)
    private String kafkaOutputTopicT809;
    /**
     * This has the highest ordinal, so this key is serialized last.
     */
    @JSONField(name = "gaode.key",ordinal = 18)
    private String gaodeKey;

}
