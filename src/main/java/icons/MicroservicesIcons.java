package icons;

/** Icon holder for microservices; its MQ group holds the message-queue icons. */
public final class MicroservicesIcons {
  public static final class MQ {
  }
}
