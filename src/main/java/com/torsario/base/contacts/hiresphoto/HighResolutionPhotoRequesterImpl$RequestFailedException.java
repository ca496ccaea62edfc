/*
 * Declares an empty checked exception visible only inside its package.
 */
package com.torsario.base.contacts.hiresphoto;

@SuppressWarnings("serial")
class HighResolutionPhotoRequesterImpl$RequestFailedException extends Exception {}
