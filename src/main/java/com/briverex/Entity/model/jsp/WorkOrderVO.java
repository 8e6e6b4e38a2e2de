package com.briverex.Entity.model.jsp;

import java.io.Serializable;

/**
 * 工单的显示对象；WorkOrder adds every field.
 */
public class WorkOrderVO implements Serializable {
}
