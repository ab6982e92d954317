// Stand-in for the xxl-job-admin model of this name.
package com.xxl.job.admin.core.model;

import lombok.Data;

@Data
public class XxlJobLog {
    private int jobGroup;
    private int jobId;
    private String executorParam;
}
