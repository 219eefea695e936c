package com.misadex.cheerdai.entity;

/**
 * Declares no fields. It carries only the serializable base type.
 */
public class CheckCarSearchDialogEntity extends BaseEntity {
}
