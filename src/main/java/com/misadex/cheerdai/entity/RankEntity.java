package com.misadex.cheerdai.entity;

/**
 * 会员等级列表的一项（Public/getuserrank）；客户端只保存列表，不读取任何字段。
 */
public class RankEntity extends BaseEntity {
}
