package com.misadex.cheerdai.entity;

import java.io.Serializable;

/**
 * Empty Serializable base class that the entity types here extend.
 */
public class BaseEntity implements Serializable{
}
