package com.gallaren.sekeh.activities.quavodex.model;

import java.io.Serializable;

/**
 * A model that carries no data.
 */
public class EmptyModel implements Serializable {
}
