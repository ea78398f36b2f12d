package com.ralterio.fare;

/**
 * faree and farbirbir create one in onCreate and call nothing on it.
 */
public class farefor {
}
