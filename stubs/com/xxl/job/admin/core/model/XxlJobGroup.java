// Stand-in for the xxl-job-admin model of this name.
package com.xxl.job.admin.core.model;

import lombok.Data;

@Data
public class XxlJobGroup {
    private int id;
    private String appname;
}
