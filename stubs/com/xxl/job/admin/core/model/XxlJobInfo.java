// Stand-in for the xxl-job-admin model of this name.
package com.xxl.job.admin.core.model;

import lombok.Data;

@Data
public class XxlJobInfo {
    private int id;
    private int jobGroup;
    private String jobDesc;
    private int triggerStatus;
}
