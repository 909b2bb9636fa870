/*
 * Three possible outcomes of a permission lookup: granted, denied or not found.
 */
package com.nb.level.zanbala.util;

enum Permissions {
    GRANTED, DENIED, NOT_FOUND
}
