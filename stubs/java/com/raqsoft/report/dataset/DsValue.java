// Stand-in of the host's report engine: a data set's current value, a row or a group.
package com.raqsoft.report.dataset;

public interface DsValue {
}
