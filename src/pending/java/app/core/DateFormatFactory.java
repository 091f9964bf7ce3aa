package app.core;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormatFactory extends LambdaBase implements Function0 {
    public static final DateFormatFactory FORMATTER_FACTORY = new DateFormatFactory(0);

    @Override
    public final Object invoke() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    }

    public DateFormatFactory(int i) {
        super(i);
    }
}
