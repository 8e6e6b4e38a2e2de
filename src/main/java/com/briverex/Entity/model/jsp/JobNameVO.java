/*
 * An empty serializable type with no fields, constants or methods of its own.
 */
package com.briverex.Entity.model.jsp;

import java.io.Serializable;

public class JobNameVO implements Serializable {
}
