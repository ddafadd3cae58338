/*
 * An empty serializable type with no fields, so its instances carry nothing beyond their class.
 */
package app.model;

import java.io.Serializable;

public class Payload  implements Serializable{
}
