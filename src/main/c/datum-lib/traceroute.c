/*
 * Natives of com.elvevia.datumandroid.tasks.tasklogic.TraceRouteTask: a traceroute of TTL-limited
 * probes (UDP to port 33434 + hop, or ICMP echo with -I). Each hop is reported through
 * onResultAvailable and one text line through appendResult. The ICMP errors of the routers and of
 * the target are read from the socket's error queue (IP_RECVERR), which needs no privilege; an
 * ICMP echo reply marks the target in -I mode.
 */
#include <jni.h>
#include <errno.h>
#include <netdb.h>
#include <poll.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <arpa/inet.h>
#include <linux/errqueue.h>
#include <netinet/in.h>
#include <netinet/ip_icmp.h>
#include <netinet/icmp6.h>
#include <sys/socket.h>
#include "datum.h"

#define BASE_PORT 33434

static volatile int tr_stop;
static char tr_err[256];

/* One probe: 1 = router answered, 2 = target reached, 0 = timeout, -1 = error. */
static int probe(int family, int icmp, const struct sockaddr_storage *dest, socklen_t dlen, int ttl,
                 int wait_ms, struct sockaddr_storage *from, double *rtt_ms)
{
    int raw = 0;
    int fd = icmp ? datum_icmp_socket(family, &raw) : socket(family, SOCK_DGRAM, 0);
    if (fd < 0) {
        snprintf(tr_err, sizeof(tr_err), "socket: %s", strerror(errno));
        return -1;
    }
    int on = 1;
    if (family == AF_INET6) {
        setsockopt(fd, IPPROTO_IPV6, IPV6_UNICAST_HOPS, &ttl, sizeof(ttl));
        setsockopt(fd, IPPROTO_IPV6, IPV6_RECVERR, &on, sizeof(on));
    } else {
        setsockopt(fd, IPPROTO_IP, IP_TTL, &ttl, sizeof(ttl));
        setsockopt(fd, IPPROTO_IP, IP_RECVERR, &on, sizeof(on));
    }
    struct sockaddr_storage to = *dest;
    uint8_t pkt[64];
    int len;
    uint16_t ident = (uint16_t)getpid();
    if (icmp) {
        len = datum_build_echo(pkt, sizeof(pkt), family, ident, (uint16_t)ttl, NULL);
    } else {
        memset(pkt, 0, sizeof(pkt));
        len = 32;
        if (family == AF_INET6)
            ((struct sockaddr_in6 *)&to)->sin6_port = htons(BASE_PORT + ttl);
        else
            ((struct sockaddr_in *)&to)->sin_port = htons(BASE_PORT + ttl);
    }
    int64_t start = datum_now_ns();
    if (sendto(fd, pkt, len, 0, (struct sockaddr *)&to, dlen) < 0 && errno != ECONNREFUSED &&
        errno != EHOSTUNREACH) {
        snprintf(tr_err, sizeof(tr_err), "sendto: %s", strerror(errno));
        close(fd);
        return -1;
    }
    int result = 0;
    int64_t deadline = start + (int64_t)wait_ms * 1000000LL;
    while (!tr_stop && result == 0) {
        int64_t left = (deadline - datum_now_ns()) / 1000000LL;
        if (left <= 0)
            break;
        struct pollfd pfd = { fd, POLLIN | POLLERR, 0 };
        if (poll(&pfd, 1, left > 100 ? 100 : (int)left) <= 0)
            continue;
        uint8_t buf[1500];
        char ctrl[512];
        struct iovec iov = { buf, sizeof(buf) };
        struct msghdr msg;
        memset(&msg, 0, sizeof(msg));
        msg.msg_name = from;
        msg.msg_namelen = sizeof(*from);
        msg.msg_iov = &iov;
        msg.msg_iovlen = 1;
        msg.msg_control = ctrl;
        msg.msg_controllen = sizeof(ctrl);
        ssize_t n = recvmsg(fd, &msg, MSG_ERRQUEUE | MSG_DONTWAIT);
        if (n >= 0) {
            for (struct cmsghdr *c = CMSG_FIRSTHDR(&msg); c; c = CMSG_NXTHDR(&msg, c)) {
                if (!((c->cmsg_level == IPPROTO_IP && c->cmsg_type == IP_RECVERR) ||
                      (c->cmsg_level == IPPROTO_IPV6 && c->cmsg_type == IPV6_RECVERR)))
                    continue;
                struct sock_extended_err *ee = (struct sock_extended_err *)CMSG_DATA(c);
                if (ee->ee_origin != SO_EE_ORIGIN_ICMP && ee->ee_origin != SO_EE_ORIGIN_ICMP6)
                    continue;
                struct sockaddr *off = SO_EE_OFFENDER(ee);
                memcpy(from, off, off->sa_family == AF_INET6 ? sizeof(struct sockaddr_in6) : sizeof(struct sockaddr_in));
                int exceeded = ee->ee_origin == SO_EE_ORIGIN_ICMP ? ee->ee_type == ICMP_TIME_EXCEEDED
                                                                  : ee->ee_type == ICMP6_TIME_EXCEEDED;
                result = exceeded ? 1 : 2;
            }
            continue;
        }
        if (!icmp)
            continue;
        msg.msg_controllen = 0;
        msg.msg_namelen = sizeof(*from);
        n = recvmsg(fd, &msg, MSG_DONTWAIT);
        if (n < 8)
            continue;
        uint8_t *ic = buf;
        if (raw) {
            int hl = (buf[0] & 0x0f) * 4;
            if (n < hl + 8)
                continue;
            ic = buf + hl;
            if (ic[0] == ICMP_TIME_EXCEEDED && n >= hl + 8 + 28) {
                uint8_t *inner = ic + 8 + (ic[8] & 0x0f) * 4;
                if (ntohs(*(uint16_t *)(inner + 4)) == ident && ntohs(*(uint16_t *)(inner + 6)) == ttl)
                    result = 1;
                continue;
            }
            if (ntohs(*(uint16_t *)(ic + 4)) != ident)
                continue;
        }
        if ((family == AF_INET6 ? ic[0] == ICMP6_ECHO_REPLY : ic[0] == ICMP_ECHOREPLY) &&
            ntohs(*(uint16_t *)(ic + 6)) == ttl)
            result = 2;
    }
    *rtt_ms = (datum_now_ns() - start) / 1e6;
    close(fd);
    return result;
}

static void report(JNIEnv *env, jobject self, int hop, const char *name, const char *ip, double rtt,
                   const char *err, int reached)
{
    jclass cls = (*env)->GetObjectClass(env, self);
    jmethodID on = (*env)->GetMethodID(env, cls, "onResultAvailable",
                                       "(ILjava/lang/String;Ljava/lang/String;DLjava/lang/String;I)V");
    jmethodID append = (*env)->GetMethodID(env, cls, "appendResult", "(Ljava/lang/String;)V");
    char line[1200];
    if (err)
        snprintf(line, sizeof(line), "%2d  * %s\n", hop, err);
    else
        snprintf(line, sizeof(line), "%2d  %s (%s)  %.3f ms\n", hop, name, ip, rtt);
    jstring jname = (*env)->NewStringUTF(env, name);
    jstring jip = (*env)->NewStringUTF(env, ip);
    jstring jerr = err ? (*env)->NewStringUTF(env, err) : NULL;
    (*env)->CallVoidMethod(env, self, on, hop, jname, jip, rtt, jerr, reached);
    jstring jline = (*env)->NewStringUTF(env, line);
    (*env)->CallVoidMethod(env, self, append, jline);
}

JNIEXPORT jint JNICALL Java_com_elvevia_datumandroid_tasks_tasklogic_TraceRouteTask_execute(
        JNIEnv *env, jobject self, jobjectArray args)
{
    int family = AF_UNSPEC, icmp = 0, max_hops = 30, wait_s = 5;
    char host[256] = "";
    tr_stop = 0;
    tr_err[0] = 0;
    jsize argc = (*env)->GetArrayLength(env, args);
    for (jsize i = 1; i < argc; i++) {
        jstring js = (*env)->GetObjectArrayElement(env, args, i);
        const char *a = (*env)->GetStringUTFChars(env, js, NULL);
        if (!strcmp(a, "-4"))
            family = AF_INET;
        else if (!strcmp(a, "-6"))
            family = AF_INET6;
        else if (!strcmp(a, "-I"))
            icmp = 1;
        else if ((!strcmp(a, "-m") || !strcmp(a, "-w")) && i + 1 < argc) {
            int is_m = a[1] == 'm';
            (*env)->ReleaseStringUTFChars(env, js, a);
            js = (*env)->GetObjectArrayElement(env, args, ++i);
            a = (*env)->GetStringUTFChars(env, js, NULL);
            if (is_m)
                max_hops = atoi(a);
            else
                wait_s = atoi(a);
        } else
            snprintf(host, sizeof(host), "%s", a);
        (*env)->ReleaseStringUTFChars(env, js, a);
    }
    struct sockaddr_storage dest;
    socklen_t dlen;
    if (host[0] == 0 || datum_resolve(host, family, &dest, &dlen) != 0) {
        snprintf(tr_err, sizeof(tr_err), "unknown host %s", host);
        return 2;
    }
    for (int ttl = 1; ttl <= max_hops && !tr_stop; ttl++) {
        struct sockaddr_storage from;
        double rtt = 0;
        memset(&from, 0, sizeof(from));
        int r = probe(dest.ss_family, icmp, &dest, dlen, ttl, wait_s * 1000, &from, &rtt);
        if (r < 0)
            return 1;
        if (r == 0) {
            report(env, self, ttl, "*", "*", 0, "timeout", 0);
            continue;
        }
        char ip[NI_MAXHOST], name[NI_MAXHOST];
        socklen_t flen = from.ss_family == AF_INET6 ? sizeof(struct sockaddr_in6) : sizeof(struct sockaddr_in);
        getnameinfo((struct sockaddr *)&from, flen, ip, sizeof(ip), NULL, 0, NI_NUMERICHOST);
        if (getnameinfo((struct sockaddr *)&from, flen, name, sizeof(name), NULL, 0, 0) != 0)
            snprintf(name, sizeof(name), "%s", ip);
        report(env, self, ttl, name, ip, rtt, NULL, r == 2);
        if (r == 2)
            break;
    }
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_elvevia_datumandroid_tasks_tasklogic_TraceRouteTask_geterr(
        JNIEnv *env, jobject self)
{
    return (*env)->NewStringUTF(env, tr_err);
}

JNIEXPORT void JNICALL Java_com_elvevia_datumandroid_tasks_tasklogic_TraceRouteTask_stop(
        JNIEnv *env, jobject self)
{
    tr_stop = 1;
}
